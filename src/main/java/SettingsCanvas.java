/*
 * Full-screen settings screen where row 0 saves and returns to the menu, and rows 1 to 3 hold
 * language, player count and sound. UP and DOWN move between rows, while LEFT and RIGHT step the
 * current row's value within its option list. Sound changes reach Resources at once. Language and
 * player count stay local until applySettings runs on leaving.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SettingsCanvas extends Canvas {

    private Yatzy game;
    private int screenWidth;
    private int screenHeight;
    int startY = 45;
    int lineHeight = 20;
    int valueX = 90;
    private int selectedRow = 0;
    private int bottomY;
    private int selectedLanguage;
    /**
     * Zero-based index into the gamer-number labels; applySettings adds one, so the starting value
     * of 1 means 2 players.
     */
    private int selectedGamers = 1;
    private int unusedCounter = 0;
    /**
     * Index into the on/off labels; it starts at 0 whatever sound state Resources holds.
     */
    private int selectedSound = 0;
    private Image background;

    public SettingsCanvas(Yatzy game) {
        setFullScreenMode(true);
        this.game = game;
        screenWidth = getWidth();
        screenHeight = getHeight();
        // Read once here, so Resources.menuImage must be loaded before this canvas is built.
        background = Resources.menuImage;
        bottomY = screenHeight - 15;
        selectedLanguage = Resources.language;
    }

    public void paint(Graphics g) {
        int y = startY;
        int x = 10;
        g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
        Resources.useTitleFont(g);
        String[] labels = Resources.getSettingsLabels();
        String opts[] = Resources.getGamerNumbers();
        String modes[] = Resources.getOnOffLabels();

        for (int i = 0; i < labels.length; i++) {
            if (i == selectedRow) {
                g.setColor(0xff0000);
            }

            // Only rows 1-3 draw a value, at x = 90; row i sits at y = 45 + 20 * i.
            switch (i) {
                case 1:
                    g.drawString(Resources.getLanguageNames()[selectedLanguage], valueX , y, Graphics.TOP | Graphics.LEFT);
                    break;
                case 2:
                    g.drawString(opts[selectedGamers], valueX , y, Graphics.TOP | Graphics.LEFT);
                    break;
                case 3:
                    g.drawString(modes[selectedSound], valueX , y, Graphics.TOP | Graphics.LEFT);
                    break;
            }
            g.drawString(labels[i], x, y, Graphics.TOP | Graphics.LEFT);
            y += lineHeight;
            g.setColor(0);
        }
    }

    public void keyPressed(int keyCode) {
        try {
            // The catch keeps an IllegalArgumentException from getGameAction on an invalid key
            // from escaping, so the raw-code switch below still runs.
            switch (getGameAction(keyCode)) {
                case -5:
                case Canvas.FIRE:
                case 20:
                    activate();
                    break;
                case -1:
                case Canvas.UP:
                    if (selectedRow > 0) {
                        selectedRow--;
                    }
                    break;
                case Canvas.LEFT:
                    // Each value stops at 0 on LEFT and at its last option on RIGHT; only the
                    // sound row writes through to Resources immediately.
                    switch (selectedRow) {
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
                                Resources.setSound(selectedSound);
                            }
                            break;
                    }
                    break;
                case Canvas.RIGHT:
                    switch (selectedRow) {
                        case 1:
                            if (selectedLanguage < Resources.getLanguageNames().length - 1) {
                                selectedLanguage++;
                            }
                            break;
                        case 2:
                            if (selectedGamers < Resources.getGamerNumbers().length - 1) {
                                selectedGamers++;
                            }
                            break;
                        case 3:
                            if (selectedSound < Resources.getOnOffLabels().length - 1) {
                                selectedSound++;
                                Resources.setSound(selectedSound);
                            }
                            break;
                    }
                    break;
                case Canvas.DOWN:
                    if (selectedRow < Resources.getSettingsLabels().length - 1) {
                        selectedRow++;
                    }
                    break;
            }
        } catch (Exception e) {
            System.out.println("FANGET settingscanvas! " + e);
        }
        switch (keyCode) {
            // These codes save and return to the menu, the same as activating row 0.
            case -7:
            case -6:
            case 21:
            case 22:
            case KEY_NUM0:
                applySettings();
                game.showMenu();
        }
        repaint();
    }

    private void activate() {
        switch (selectedRow) {
            case 0:
                applySettings();
                game.showMenu();
                break;
        }
    }

    public void applySettings(){
                Resources.setLanguage(selectedLanguage);
                // Turns the zero-based choice into a player count, so index 0 becomes 1.
                Resources.setGamers(selectedGamers +1 );
    }
}
