/*
 * Keeps the shared game state in static fields: five dice, one ScoreRow per player and the index
 * of the player whose turn it is. reset rebuilds the dice and rows from Resources.gamers. nextRow
 * passes the turn on, wrapping back to the first player. isGameOver ends the game once the last
 * player's sheet reaches 15 filled entries.
 */
import java.util.Random;

public class Game {

    private static Yatzy game;
    private static ScoreCanvas canvas;
    public static Die[] dice = new Die[5];
    public static ArrowCursor arrow = new ArrowCursor();
    public static int rowCount;
    private static Random random = new Random();
    public static int diceY = 60;
    public static int diceStartX = 25;
    int diceSpacing = 27;
    public static ScoreRow[] rows;
    public static int currentRow = 0;

    public Game(Yatzy app, ScoreCanvas c) {
        game = app;
        canvas = c;
        reset();
    }

    public Game() {
        reset();

    }

    public void reset() {
        int x = diceStartX;
        currentRow = 0;
        rowCount = Resources.gamers;
        rows = new ScoreRow[Resources.gamers];

        for (int i = 0; i < dice.length; i++) {
            dice[i] = new Die(i, rollDie());
            dice[i].x = x;
            dice[i].y = diceY;
            // A new die is never held, so roll always replaces the value given to the constructor.
            dice[i].roll();
            // The dice sit 27 pixels apart from x=25, at 25, 52, 79, 106 and 133.
            x += diceSpacing;
        }
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new ScoreRow(i);
            rows[i].setScoreBoard(new ScoreSheet(rows[i]));
        }
    }

    public static boolean isGameOver() {
        // Only the last player's sheet is checked.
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

            labels[i] = (i + 1) + " : " + Integer.toString(rows[i].getScoreBoard().getTotal());
        }
        return labels;
    }

    public static void nextRow() {
        currentRow++;
        // After the last player the turn wraps to index 0; GameCanvas.resetGame then runs for
        // every turn change.
        if (currentRow == rows.length) {
            currentRow = 0;
        }
        GameCanvas.resetGame();
    }

    public static ScoreRow getCurrentRow() {
        return rows[currentRow];
    }

    public static void setCanvasEnabled(boolean b) {
        if (b) {
            canvas.enabled = true;
        } else {
            canvas.enabled = false;
        }
    }

    public static int rollDie() {
        // nextInt() % 6 lies in -5..5, so abs gives 0..5 and the result is 1..6; for example -13 %
        // 6 = -1 gives 2.
        return Math.abs(random.nextInt() % 6) + 1;
    }
}
