/*
 * Shows the current player's scorecard in two columns: entries 0 to 7 on the left and 8 onward on
 * the right, with filled boxes shaded grey and the cursor row in red. FIRE scores the cursor row
 * through Scorecard.scoreCategory, but only while enabled is set; Game.setCanvasEnabled sets it
 * from GameCanvas.roll and clears it after scoring and on reset. After a score, a back key moves
 * the turn to the next player. When that score ends the game, GameCanvas.showingTotal is set
 * instead, so the dice screen shows the totals.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class ScoreCanvas extends Canvas {

    public int cursorColor = 0xff0000;
    public int leftColumnX = 4;
    public int rightColumnX = 43;
    public int rowY = 20;
    public int valueY = 20;
    /**
     * Shifts the second column: labels start at x 4+53=57 and values at x 43+53+15=111.
     */
    public final int rightColumnOffset = 53;
    public final int rowHeight = 15;
    public final int columnGap = 15;
    public int rowSpacing = 12;
    public final int padding = 5;
    public int footerY;
    public static boolean scoreSelected = false;
    public int cursorRow = 0;
    public int width, height;
    /**
     * True once a score has been placed this turn; the next back key calls Game.nextRow and clears
     * it.
     */
    private boolean confirming = false;
    public boolean enabled = false;
    private Yatzy yatzy;
    private String separator = " :";

    public ScoreCanvas(Yatzy yatzy) {
        super.setFullScreenMode(true);

        this.width = getWidth();

        this.height = getHeight();

        this.yatzy = yatzy;


        this.separator = " :";

        // The footer sits 15 pixels above the bottom of the full-screen canvas.
        this.footerY = this.height - 15;
    }

    public void deactivate() {
        scoreSelected = false;
        confirming = false;
        enabled = false;
    }

    public void resetCursor() {
        cursorRow = 0;
    }

    public void paint(Graphics g) {
        ScoreRow sr = Game.getCurrentRow();

        g.drawImage(Language.blockImage, 0, 0, Graphics.LEFT | Graphics.TOP);
        g.setColor(0x000000);
        if (sr != null) {
            int i;
            Scorecard scoreCard = sr.getScoreCard();
            String rows[] = Language.getScoreNames();
            int cx, cy, cx2, cy2;
            cx = this.leftColumnX;
            cy = this.rowY;
            cx2 = this.rightColumnX;
            cy2 = this.valueY;

            Language.setBoldFont(g);
            // The header uses ScoreRow.toString, the 1-based player number.
            g.drawString(Language.getPlayerWord() + ": " + Game.getCurrentRow(), width / 2, 5, Graphics.TOP | Graphics.HCENTER);
            Language.setSmallFont(g);


            // The left column always holds eight entries, at y 20, 32, up to 104 with 12-pixel
            // spacing.
            for (i = 0; i < 8; i++) {
                if (scoreCard.filled[i]) {
                    g.setColor(0x888888);
                    // The grey bar covers both the label and the value: 43-4+15 = 54 pixels wide.
                    g.fillRect(cx - 2, cy, cx2 - cx + 15, this.rowSpacing - 2);
                }
                g.setColor(0x000000);
                if (i == cursorRow) {
                    g.setColor(this.cursorColor);
                }
                g.drawString(rows[i] + separator, cx, cy, Graphics.TOP | Graphics.LEFT);
                g.drawString(Integer.toString(scoreCard.scores[i]), cx2, cy2, Graphics.TOP | Graphics.LEFT);
                cy += this.rowSpacing;
                cy2 += this.rowSpacing;
                g.setColor(0x000000);
            }


            cx = this.leftColumnX + this.rightColumnOffset;
            cy = this.rowY;
            cx2 = this.rightColumnX + this.rightColumnOffset + this.columnGap;
            cy2 = this.valueY;

            // The right column starts again at rowY and runs from entry 8 to the last score name.
            for (i = 8; i < rows.length; i++) {
                if (scoreCard.filled[i]) {
                    g.setColor(0x888888);
                    g.fillRect(cx - 2, cy, cx2 - cx + 13, this.rowSpacing - 2);
                }
                g.setColor(0x000000);
                if (i == cursorRow) {
                    g.setColor(this.cursorColor);
                }
                g.drawString(rows[i] + " :", cx, cy, Graphics.TOP | Graphics.LEFT);

                // The last entry's value is drawn 5 pixels further left than the other values.
                if (i == rows.length - 1) {
                    g.drawString(Integer.toString(scoreCard.scores[i]), cx2 - 5, cy2, Graphics.TOP | Graphics.LEFT);
                } else {
                    g.drawString(Integer.toString(scoreCard.scores[i]), cx2, cy2, Graphics.TOP | Graphics.LEFT);
                }
                cy += this.rowSpacing;
                cy2 += this.rowSpacing;
                g.setColor(0x000000);
            }
        }


        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.drawString(Language.getBackLabel(), 1, this.footerY, Graphics.TOP | Graphics.LEFT);

    }

    public void keyPressed(int keyCode) {
        try {
            int action = getGameAction(keyCode);

            switch (action) {
                case -5:
                case Canvas.FIRE:
                case 20: {
                    // Scoring needs the canvas enabled, which a roll sets and scoring clears,
                    // so each turn scores at most once.
                    if (this.enabled) {

                        ScoreRow currentRow = Game.getCurrentRow();

                        Scorecard scoreCard = currentRow.getScoreCard();

                        // When scoreCategory returns false, an error sound plays and enabled stays
                        // set, so another row can be tried.
                        if (scoreCard.scoreCategory(this.cursorRow)) {
                            // Checked after scoring, so filling the last player's fifteenth box
                            // leads to the totals instead of a next turn.
                            if (!Game.isGameOver()) {
                                scoreSelected = true;
                                confirming = true;
                                Game.setCanvasEnabled(false);

                            } else {
                                GameCanvas.showingTotal = true;
                                Game.setCanvasEnabled(false);
                            }

                        } else {
                            SoundManager.playError();
                        }
                    }
                    repaint();
                    break;
                }

                case -4:
                case RIGHT: {
                    // RIGHT jumps across columns by 8, for example row 3 to row 11; LEFT reverses
                    // it for rows 8 to 15.
                    if (cursorRow >= 0 && cursorRow < 8) {
                        cursorRow += 8;
                    }
                    break;
                }
                case -3:
                case LEFT: {
                    if (cursorRow >= 8 && cursorRow < 16) {
                        cursorRow -= 8;
                    }
                    break;
                }
                case -2:
                case DOWN:
                {
                    // DOWN stops at index length - 2, so with 16 names the lowest row DOWN reaches
                    // is 14.
                    if (cursorRow < Language.getScoreNames().length - 2) {
                        cursorRow++;
                    }
                    break;
                }
                case -1:
                case UP: {
                    if (cursorRow > 0) {
                        cursorRow--;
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
                // The turn advances only when a score was placed, and only once, because
                // confirming is cleared here.
                if (confirming) {
                    Game.nextRow();
                    confirming = false;
                }
                yatzy.showGame();
                break;
        }
        repaint();
    }
}
