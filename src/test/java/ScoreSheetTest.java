/*
 * Checks the score of each ScoreSheet category and the turn order kept by Game, using the dice of
 * the Yatzy that YatzyTest.start brings up. The score helper puts chosen values on Game.dice
 * through YatzyTest.setDice, then scores one category on a fresh sheet, so no earlier row can
 * block it. As the asserts show, categories 0 to 5 are the faces one to six, 6 is the bonus, 7 to
 * 15 run from pair to Yatzy, and 16 holds the total.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import phone.Phone;

/** The scoring rules of ScoreSheet and the turns of Game, on the dice of the running game. */
public class ScoreSheetTest {

    @BeforeClass
    public static void start() {
        YatzyTest.start();
    }

    static int score(int category, int... dice) {
        YatzyTest.setDice(dice);
        ScoreSheet sheet = new ScoreSheet();
        // scoreCategory returns false when it refuses a row; asserting true keeps a refusal from
        // passing as a zero score.
        assertTrue(sheet.scoreCategory(category));
        return sheet.scores[category];
    }

    @Test
    public void upperRowsCountTheirFaceAndGiveTheBonusAt63() throws Exception {
        ScoreSheet sheet = new ScoreSheet();
        // Sixes 24, fives 20, fours 12 and threes 6 add up to 62, one short of the 63 the bonus
        // needs.
        int[][] turns = {{6, 6, 1, 6, 6}, {5, 5, 5, 5, 1}, {4, 4, 4, 1, 1}, {3, 3, 1, 1, 1}};
        int[] rows = {5, 4, 3, 2};
        for (int i = 0; i < rows.length; i++) {
            YatzyTest.setDice(turns[i]);
            sheet.scoreCategory(rows[i]);
        }
        assertEquals(24, sheet.scores[5]);
        assertEquals(62, sheet.getTotal());
        assertEquals(0, sheet.scores[YatzyTest.BONUS]);
        // The player is stopped first, so the later started check shows that this score began the
        // bonus sound.
        MidiPlayer.bonusPlayer.stop();
        YatzyTest.setDice(1, 2, 2, 2, 2);
        // A single one brings the upper rows to 63, so the bonus of 50 is written and the total
        // becomes 63 + 50 = 113.
        sheet.scoreCategory(0);
        assertEquals(50, sheet.scores[YatzyTest.BONUS]);
        assertEquals(113, sheet.scores[16]);
        assertTrue(Phone.started(MidiPlayer.bonusPlayer));
    }

    @Test
    public void pairsScoreTheHighestAndTwoPairsNeedTwo() {
        // Pair keeps the highest pair, 5 + 5 = 10; two pairs adds both, 2 + 2 + 5 + 5 = 14, and a
        // single pair scores 0 there.
        assertEquals(10, score(7, 3, 3, 5, 5, 2));
        assertEquals(0, score(7, 1, 2, 3, 4, 6));
        assertEquals(14, score(8, 2, 2, 5, 5, 6));
        assertEquals(0, score(8, 2, 2, 1, 5, 6));
    }

    @Test
    public void threeAndFourAlikeScoreTheirDice() {
        assertEquals(12, score(9, 4, 1, 4, 2, 4));
        assertEquals(24, score(10, 6, 6, 2, 6, 6));
        assertEquals(0, score(10, 6, 6, 6, 2, 2));
    }

    @Test
    public void straightsAndFullHouse() {
        assertEquals(15, score(11, 5, 3, 1, 2, 4));
        assertEquals(0, score(11, 1, 2, 3, 4, 6));
        // Small straight is 1 to 5 (15) and large is 2 to 6 (20); full house sums all five dice,
        // 5+5+5+2+2 = 19.
        assertEquals(20, score(12, 6, 2, 5, 3, 4));
        assertEquals(0, score(12, 1, 2, 3, 4, 5));
        assertEquals(19, score(13, 5, 2, 5, 2, 5));
        assertEquals(0, score(13, 2, 2, 5, 5, 6));
    }

    @Test
    public void chanceSumsAndYatzyNeedsFiveAlike() {
        assertEquals(16, score(YatzyTest.CHANCE, 1, 2, 3, 4, 6));
        assertEquals(50, score(YatzyTest.YATZY, 3, 3, 3, 3, 3));
        assertEquals(0, score(YatzyTest.YATZY, 3, 3, 3, 3, 2));
    }

    @Test
    public void filledAndBonusRowsAreRefused() {
        ScoreSheet sheet = new ScoreSheet();
        YatzyTest.setDice(1, 2, 3, 4, 6);
        assertFalse(sheet.scoreCategory(YatzyTest.BONUS));
        assertTrue(sheet.scoreCategory(YatzyTest.CHANCE));
        YatzyTest.setDice(6, 6, 6, 6, 6);
        assertFalse(sheet.scoreCategory(YatzyTest.CHANCE));
        assertEquals(16, sheet.getTotal());
        assertEquals(1, sheet.getFilledCount());
    }

    @Test
    public void theGameEndsWhenTheLastPlayerIsFullAndTurnsWrap() {
        Resources.gamers = 2;
        new Game();
        // Every row except the bonus is marked filled without points, giving the 15 filled rows
        // counted below.
        for (int i = 0; i < 16; i++) {
            Game.rows[0].getScoreBoard().filled[i] = i != YatzyTest.BONUS;
        }
        assertEquals(15, Game.rows[0].getFilledCount());
        // With row 0 full and current, the game is not over; it is still not over after the turn
        // passes to the empty row 1, and it ends once row 1 is full too.
        assertFalse(Game.isGameOver());
        Game.nextRow();
        assertFalse(Game.isGameOver());
        for (int i = 0; i < 16; i++) {
            Game.rows[1].getScoreBoard().filled[i] = i != YatzyTest.BONUS;
        }
        assertTrue(Game.isGameOver());
        // nextRow from the last of the two rows wraps back to row 0.
        Game.nextRow();
        assertEquals(0, Game.currentRow);
    }
}
