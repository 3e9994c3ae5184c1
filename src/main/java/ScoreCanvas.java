/*
 * Full-screen score sheet of the current player. paint draws the first eight entries in a left
 * column and the rest in a right column, shading filled entries and highlighting the selected
 * index. keyPressed moves that index and, while enabled, scores the dice into the selected
 * category. After a placement the canvas disables itself and sets a pending flag, and the next
 * back key passes the turn with Game.nextRow before returning to the game screen.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class ScoreCanvas extends Canvas {

    int highlightColor = 0xff0000;
    int column1X = 25;
    int column2X = 75;
    int startY = 30;
    int valueStartY = 30;

    final int lowerOffset = 67; // x offset of the second column
    final int lowerValueOffset = 7;
    final int margin = 15;

    int rowHeight = 15;
    final int padding = 10;
    int bottomY;
    int selectedIndex = 0;
    int screenWidth;
    int screenHeight;
    private Yatzy game;
    /**
     * Set after a placement that did not end the game; clearPending resets it.
     */
    public static boolean scoreSelected = false;
    private boolean confirmPending = false;
    /**
     * Scoring is accepted only while this is true; a placement turns it off through
     * Game.setCanvasEnabled, so each enabling allows one category.
     */
    public boolean enabled = false;
    private String separator = " :";

    public ScoreCanvas(Yatzy app) {
        setFullScreenMode(true);
        screenWidth = getWidth();
        screenHeight = getHeight();
        game = app;
        separator = " :";
        bottomY = screenHeight - margin;
    }

    /**
     * Drops any pending turn change and blocks scoring until something enables it again.
     */
    public void clearPending() {
        ScoreCanvas.scoreSelected = false;
        confirmPending = false;
        enabled = false;
    }

    public void resetSelection() {
        selectedIndex = 0;

    }

    public void paint(Graphics g) {
        ScoreRow row = Game.getCurrentRow();
        g.drawImage(Resources.blockImage, 0, 0, Graphics.TOP | Graphics.LEFT);

        g.setColor(0);
        if (row != null) {
            ScoreSheet b = row.getScoreBoard();
            String[] labels = Resources.getScoreNames();

            int x1 = column1X;
            int y = startY;
            int x2 = column2X;
            int valueY = valueStartY;
            Resources.useTitleFont(g);
            // ScoreRow.toString gives the 1-based player number, so the heading ends in ": 2" for
            // the second player.
            g.drawString(Resources.getGamerWord() + ": " + Game.getCurrentRow(), screenWidth / 2, 10, Graphics.TOP | Graphics.HCENTER);
            Resources.useSmallFont(g);

            for (int i = 0; i < 8; i++) {
                if (b.filled[i]) {
                    g.setColor(0x888888);
                    // The grey band spans label and value: 75 - 25 + 15 = 65 pixels wide in the
                    // left column.
                    g.fillRect(x1 - 2, y - 2, x2 - x1 + 15, rowHeight - 2);
                }
                g.setColor(0);
                if (i == selectedIndex) {
                    g.setColor(highlightColor);
                }
                g.drawString(labels[i] + separator, x1, y, Graphics.TOP | Graphics.LEFT);
                g.drawString(Integer.toString(b.scores[i]), x2, valueY, Graphics.TOP | Graphics.LEFT);
                y += rowHeight;
                valueY += rowHeight;
                g.setColor(0);
            }

            // Right column: labels at 25 + 67 = 92 and values at 75 + 67 + 7 = 149, starting again
            // from the top row.
            x1 = column1X + lowerOffset;
            y = startY;
            x2 = column2X + lowerOffset + lowerValueOffset;
            valueY = valueStartY;
            for (int i = 8; i < labels.length; i++) {
                if (b.filled[i]) {
                    g.setColor(0x888888);
                    g.fillRect(x1 - 2, y - 2, x2 - x1 + 13, rowHeight - 2);
                }
                g.setColor(0);
                if (i == selectedIndex) {
                    g.setColor(highlightColor);
                }
                g.drawString(labels[i] + " :", x1, y, Graphics.TOP | Graphics.LEFT);
                // The last entry, which ScoreSheet fills with the total, is drawn 5 pixels further
                // left, at 144.
                if (i == labels.length - 1) {
                    g.drawString(Integer.toString(b.scores[i]), x2 - 5, valueY, Graphics.TOP | Graphics.LEFT);
                } else {
                    g.drawString(Integer.toString(b.scores[i]), x2, valueY, Graphics.TOP | Graphics.LEFT);
                }
                y += rowHeight;
                valueY += rowHeight;
                g.setColor(0);
            }
        }

        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.drawString(Resources.getBackLabel(), 1, bottomY, Graphics.TOP | Graphics.LEFT);
    }

    public void keyPressed(int keyCode) {
        try {
            // getGameAction throws IllegalArgumentException for an invalid key code; the catch
            // keeps it from escaping, and the raw-code switch below still runs.
            switch (getGameAction(keyCode)) {
                case -5:
                case Canvas.FIRE:
                case 20:
                    if (enabled) {
                        // scoreCategory returns false for a filled entry or for the bonus, which
                        // leaves the sheet unchanged and plays the fail sound.
                        if (Game.getCurrentRow().getScoreBoard().scoreCategory(selectedIndex)) {

                            if (!Game.isGameOver()) {
                                ScoreCanvas.scoreSelected = true;
                                confirmPending = true;
                                Game.setCanvasEnabled(false);
                            } else {
                                // A placement that completes the game shows the totals instead of
                                // waiting for the turn to pass.
                                GameCanvas.showingTotals = true;
                                Game.setCanvasEnabled(false);
                            }
                        } else {
                            MidiPlayer.playFailSound();
                        }
                    }
                    repaint();
                    break;

                case -4:
                case Canvas.RIGHT:
                    // Moves between columns at the same height: index 3 goes to 11, and LEFT takes
                    // 11 back to 3.
                    if (selectedIndex >= 0 && selectedIndex < 8) {
                        selectedIndex += 8;
                    }
                    break;
                case -3:
                case Canvas.LEFT:
                    if (selectedIndex >= 8 && selectedIndex < 16) {
                        selectedIndex -= 8;
                    }
                    break;
                case -2:
                case Canvas.DOWN:
                    // Stops at length - 2, so the last entry, the total, can never be selected.
                    if (selectedIndex < Resources.getScoreNames().length - 2) {
                        selectedIndex++;
                    }
                    break;
                case -1:
                case Canvas.UP:
                    if (selectedIndex > 0) {
                        selectedIndex--;
                    }
                    break;
            }
        } catch (Exception e) {
            System.out.println("FANGET settingscanvas! " + e);
        }
        switch (keyCode) {
            // These codes leave the screen; the turn passes only when a placement is pending, so
            // backing out without scoring keeps the same player.
            case -7:
            case -6:
            case 21:
            case 22:
            case KEY_NUM0:
                if (confirmPending) {
                    Game.nextRow();
                    confirmPending = false;
                }
                game.showGame();
        }
        repaint();
    }
}
