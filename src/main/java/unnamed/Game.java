package unnamed;

import java.util.Random;

/**
 * Static game state shared by the canvases. setRolling needs scoreCanvas, so the two-argument
 * constructor must run first.
 */
public class Game {
    private static Yatzy yatzy;

    private static ScoreCanvas scoreCanvas;
    public static Die[] dice = new Die[5];
    public static ArrowCursor stats = new ArrowCursor();
    public static int roundCount;
    private static java.util.Random random = new Random();

    public static int diceX = 15;
    public static int diceY = 50;
    public int diceStep = 20;
    public static ScoreRow[] categories;
    public static int currentCategory = 0;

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
        currentCategory = 0;
        roundCount = Language.gamerCount;
        categories = new ScoreRow[Language.gamerCount];


        x = diceX;
        // Five dice placed 20 px apart from x=15 (15, 35, 55, 75, 95) at y=50.
        for (i = 0; i < 5; i++) {
            dice[i] = new Die(i, rollDie());
            dice[i].x = x;
            dice[i].y = diceY;
            dice[i].roll();
            x += diceStep;
        }


        for (i = 0; i < categories.length; i++) {
            categories[i] = new ScoreRow(i);
            categories[i].setScoreCard(new Scorecard(categories[i]));
        }
    }

    public static boolean lastCategoryMaxed() {
        // True only for the last player's card with 15 boxes filled.
        if (currentCategory == categories.length - 1) {
            if (categories[currentCategory].getScore() == 15) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static String[] getScoreLabels() {
        String[] labels = new String[categories.length];
        for (int i = 0; i < categories.length; i++) {
            labels[i] = (i+1) + " : "+Integer.toString(categories[i].getScoreCard().computeTotal());
        }
        return labels;
    }

    public static void nextCategory() {
        currentCategory++;
        // Wraps back to the first player after the last one.
        if (currentCategory == categories.length) {
            currentCategory = 0;
        }
        GameCanvas.reset();
    }

    public static ScoreRow getCurrentCategory() {
        return categories[currentCategory];
    }

    public static void setRolling(boolean on) {
        if (on) {
            scoreCanvas.selectionMade = true;
        } else {
            scoreCanvas.selectionMade = false;
        }
    }

    public static int rollDie() {
        // nextInt()%6 lies in -5..5; abs gives 0..5 and +1 gives 1..6.
        return Math.abs(random.nextInt() % 6) + 1;
    }
}
