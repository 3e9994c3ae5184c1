/*
 * Keeps the game state as statics: five dice, one ScoreRow with its Scorecard per player, and the
 * index of the player whose turn it is. reset rebuilds all of it, using the player count held in
 * Language at that moment. nextRow hands the turn to the next player, wrapping to the first, and
 * resets the dice screen through GameCanvas.reset. Both canvases read this state directly.
 */
package unnamed;

import java.util.Random;

/**
 * Static game state shared by the canvases. setCanvasEnabled needs scoreCanvas, so the
 * two-argument constructor must run first.
 */
public class Game {
    private static Yatzy yatzy;

    private static ScoreCanvas scoreCanvas;
    /**
     * Always five dice; reset fills every slot, and the canvases index it by their cursor.
     */
    public static Die[] dice = new Die[5];
    public static ArrowCursor arrow = new ArrowCursor();
    public static int rowCount;
    private static Random random = new Random();

    public static int diceX = 15;
    public static int diceY = 50;
    public int diceStep = 20;
    public static ScoreRow[] rows;
    public static int currentRow = 0;

    public Game(Yatzy yatzy, ScoreCanvas scoreCanvas) {
        Game.yatzy = yatzy;
        Game.scoreCanvas = scoreCanvas;
        reset();
    }

    public Game() {
        reset();
    }

    public void reset() {
        int i, x;
        currentRow = 0;
        // The number of rows comes from Language.gamerCount when reset runs, so a changed player
        // count applies only from the next reset.
        rowCount = Language.gamerCount;
        rows = new ScoreRow[Language.gamerCount];


        x = diceX;
        // Lays the dice out left to right: with diceX 15 and diceStep 20 they sit at x 15, 35, 55,
        // 75 and 95.
        for (i = 0; i < 5; i++) {
            dice[i] = new Die(i, rollDie());
            dice[i].x = x;
            dice[i].y = diceY;
            dice[i].roll();
            x += diceStep;
        }


        for (i = 0; i < rows.length; i++) {
            rows[i] = new ScoreRow(i);
            rows[i].setScoreCard(new Scorecard(rows[i]));
        }
    }

    public static boolean isGameOver() {
        // True only when the turn is on the last row and that row has all 15 boxes filled.
        if (currentRow == rows.length - 1) {
            if (rows[currentRow].getFilledCount() == 15) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static String[] getScoreLabels() {
        String[] labels = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            // Each label is the 1-based player number and the card total, for example "2 : 87".
            labels[i] = (i+1) + " : "+Integer.toString(rows[i].getScoreCard().computeTotal());
        }
        return labels;
    }

    public static void nextRow() {
        currentRow++;
        // Wraps around: with 3 rows, index 2 advances to 3, which becomes 0.
        if (currentRow == rows.length) {
            currentRow = 0;
        }
        GameCanvas.reset();
    }

    public static ScoreRow getCurrentRow() {
        return rows[currentRow];
    }

    public static void setCanvasEnabled(boolean on) {
        if (on) {
            scoreCanvas.enabled = true;
        } else {
            scoreCanvas.enabled = false;
        }
    }

    public static int rollDie() {
        // The remainder of nextInt by 6 lies in -5..5, abs maps it to 0..5, and adding 1 gives
        // 1..6.
        return Math.abs(random.nextInt() % 6) + 1;
    }
}
