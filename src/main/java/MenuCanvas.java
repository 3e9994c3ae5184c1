/*
 * Full-screen main menu. paint lists the labels from Resources over the menu picture, keyPressed
 * moves a highlighted index within the list, and activateSelected maps that index to an action on
 * the Yatzy application object.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class MenuCanvas extends Canvas {

    private int screenWidth;
    private int screenHeight;
    private Yatzy game;
    private int selected = 0;
    int startY = 45;
    int lineHeight = 20;
    int margin = 15;
    private String title = "";
    private String subtitle = "";

    public MenuCanvas(Yatzy app) {
        setFullScreenMode(true);
        game = app;
        screenWidth = getWidth();
        screenHeight = getHeight();
    }

    public void paint(Graphics g) {
        // Item i is drawn at y = 45 + 20 * i, so the third item sits at 85.
        int y = startY;
        int centerX = screenWidth / 2;
        Resources.useTitleFont(g);
        g.drawImage(Resources.menuImage, 0, 0, Graphics.TOP | Graphics.LEFT);

        g.drawString(title, 2, 10, Graphics.TOP | Graphics.LEFT);
        g.drawString(subtitle, 2, 25, Graphics.TOP | Graphics.LEFT);

        String[] labels = Resources.getMenuLabels();

        for (int i = 0; i < labels.length; i++) {
            if (selected == i) {
                g.setColor(0xff0000);
            }
            g.drawString(labels[i], centerX, y, Graphics.TOP | Graphics.HCENTER);
            y += lineHeight;
            // Resetting to black after every label keeps red on the selected label only.
            g.setColor(0);
        }
    }

    public void keyPressed(int keyCode) {
        switch (keyCode) {
            // Any of these codes activates the highlighted entry; the UP and DOWN paths keep the
            // index between 0 and the last label.
            case -7:
            case -6:
            case -5:
            case 20:
            case KEY_NUM5:
                activateSelected();
                break;
            case -2:
            case Canvas.DOWN:
                if (selected < Resources.getMenuLabels().length - 1) {
                    selected++;
                }
                break;
            case -1:
            case Canvas.UP:
                if (selected > 0) {
                    selected--;
                }
                break;
        }
        // Repainting after every key moves the highlight on screen.
        repaint();
    }

    private void activateSelected() {
        switch (selected) {
            // Index 0 resets the game before showing it, while index 1 shows it unchanged; an
            // index above 5 does nothing.
            case 0: // new Game
                game.resetGame();
                game.showGame();
                break;
            case 1: // continue game
                game.showGame();
                  break;
            case 2: // help
                game.showHelp();
                break;
            case 3: // credits
                game.showCredits();
                break;
            case 4: // settings
                game.showSettings();
                break;
            case 5: // quit
                game.exitApp();
                break;
        }
    }
}
