/*
 * Shows the settings, one row per label from Language. Row 0 is a confirm entry, and rows 1 to 3
 * also show a value for language, player count and sound. UP and DOWN move the selection, while
 * LEFT and RIGHT step the selected value inside the bounds of the matching Language array. A sound
 * change applies at once, but language and player count apply only through applySettings, on
 * confirm or on a back key, before returning to the menu.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SettingsCanvas extends Canvas {

    private Yatzy yatzy;
    private int width, height;
    public int startY = 30;
    public int lineSpacing = 15;
    public int valueX = 70;
    private int selectedRow = 0;
    /**
     * Starts from Language.language, so the screen opens on the current language.
     */
    private int selectedLanguage;
    /**
     * Index into Language.getNumbers(); applySettings stores it plus one as the player count, so
     * the default 1 becomes 2.
     */
    private int selectedGamers = 1;
    private int spare = 0;
    /**
     * Index into the on/off labels; it starts at 0 each time the canvas is constructed.
     */
    private int selectedSound = 0;
    private Image background;

    public SettingsCanvas(Yatzy yatzy) {
        super();

        super.setFullScreenMode(true);
        this.yatzy = yatzy;

        this.width = getWidth();

        this.height = getHeight();
        background = Language.menuImage;
        selectedLanguage = Language.language;
    }

    public void paint(Graphics g) {
        int y = startY;
        int x = 10;
        int i;
        g.drawImage(this.background, 0, 0, Graphics.LEFT | Graphics.TOP);
        Language.setBoldFont(g);
        String labels[] = Language.getOptionLabels();
        String nums[] = Language.getNumbers();
        String onOffLabels[] = Language.getOnOffLabels();
        for (i = 0; i < labels.length; i++) {
            // The highlight colour covers both the value and the label, and is set back to black
            // at the end of each row.
            if (i == this.selectedRow) {
                g.setColor(0xff0000);
            }
            // Row 0 draws no value column; only rows 1 to 3 draw one at valueX.
            switch (i) {
                case 1:
                    g.drawString(Language.getLanguageNames()[selectedLanguage], this.valueX, y, Graphics.TOP | Graphics.LEFT);
                    break;
                case 2:
                    g.drawString(nums[this.selectedGamers], this.valueX, y, Graphics.TOP | Graphics.LEFT);
                    break;
                case 3:
                    g.drawString(onOffLabels[this.selectedSound], this.valueX, y, Graphics.TOP | Graphics.LEFT);
                    break;
            }
            g.drawString(labels[i], x, y, Graphics.TOP | Graphics.LEFT);

            y += this.lineSpacing;
            g.setColor(0x000000);
        }
    }

    public void keyPressed(int keyCode) {
        try {
            int action = getGameAction(keyCode);

            // FIRE only does something on row 0, through confirmSelection.
            switch (action) {
                case Canvas.FIRE:
                case -5:
                case 20: {
                    confirmSelection();
                    break;
                }

                case -1:
                case UP: {
                    if (this.selectedRow > 0) {
                        selectedRow--;
                    }
                    break;
                }

                // Unlike UP, RIGHT and LEFT match only the game-action constants, with no numeric
                // labels.
                case RIGHT:
                {
                    switch (this.selectedRow) {
                        case 1:
                            if (selectedLanguage < Language.getLanguageNames().length - 1) {
                                selectedLanguage++;
                            }
                            break;
                        case 2:
                            if (selectedGamers < Language.getNumbers().length - 1) {
                                selectedGamers++;
                            }
                            break;
                        case 3:
                            if (selectedSound < Language.getOnOffLabels().length - 1) {
                                selectedSound++;
                                // Sound is applied as soon as it changes, unlike language and
                                // player count.
                                Language.setSoundEnabled(selectedSound);
                            }
                            break;
                    }
                    break;
                }
                case LEFT:
                {
                    switch (this.selectedRow) {
                        case 1:
                            if (selectedLanguage > 0) {
                                selectedLanguage--;
                            }
                            break;
                        case 2:
                            if (selectedGamers > 0) {
                                selectedGamers--;
                            }
                            break;
                        case 3:
                            if (selectedSound > 0) {
                                selectedSound--;
                                Language.setSoundEnabled(selectedSound);
                            }
                            break;
                    }
                    break;
                }


                case DOWN:
                {
                    if (this.selectedRow < Language.getOptionLabels().length - 1) {
                        selectedRow++;
                    }
                    break;
                }
            }
        } catch (Exception e) {
            System.out.println("FANGET settingscanvas! " + e);
        }

        // back keys
        switch (keyCode) {
            case -7:
            case -6:
            case 21:
            case 22:
            case KEY_NUM0:
                applySettings();
                this.yatzy.showMenu();
                break;
        }
        repaint();
    }

    private void confirmSelection() {
        switch (this.selectedRow) {
            case 0: {
                applySettings();
                this.yatzy.showMenu();
                break;
            }
        }
    }

    public void applySettings() {
        Language.setLanguage(selectedLanguage);
        // Example: a selected index of 2 stores a player count of 3.
        Language.setGamerCount(selectedGamers + 1);
    }
}
