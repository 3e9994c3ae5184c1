/*
 * Checks Scorecard's score for each category and the turn order in Game, on the dice of the
 * 128x128 Yatzy that YatzyTest.start brings up. The score helper writes chosen values into
 * Game.dice and scores one category on a new Scorecard, so no earlier row gets in the way. As the
 * asserts show, categories 0 to 5 are ones to sixes, 6 is the upper bonus, 7 to 15 run from pair
 * to Yatzy, and 16 holds the total.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import phone.Phone;

/** The scoring rules of Scorecard and the turns of Game, on the dice of the running game. */
public class ScorecardTest {

    @BeforeClass
    public static void start() {
        YatzyTest.start();
    }

    static int score(int category, int... dice) {
        YatzyTest.setDice(dice);
        Scorecard card = new Scorecard();
        // A refused row returns false; asserting true keeps a refusal from passing as a score of
        // zero.
        assertTrue(card.scoreCategory(category));
        return card.scores[category];
    }

    @Test
    public void upperRowsCountTheirFaceAndGiveTheBonusAt63() throws Exception {
        Scorecard card = new Scorecard();
        // These four turns give 24 + 20 + 12 + 6 = 62 in the upper rows, one short of 63.
        int[][] turns = {{6, 6, 1, 6, 6}, {5, 5, 5, 5, 1}, {4, 4, 4, 1, 1}, {3, 3, 1, 1, 1}};
        int[] rows = {5, 4, 3, 2};
        for (int i = 0; i < rows.length; i++) {
            YatzyTest.setDice(turns[i]);
            card.scoreCategory(rows[i]);
        }
        assertEquals(24, card.scores[5]);
        assertEquals(62, card.computeTotal());
        assertEquals(0, card.scores[YatzyTest.BONUS]);
        // The song is stopped first, so the later check proves that this score started it.
        SoundManager.bonusSong.stop();
        YatzyTest.setDice(1, 2, 2, 2, 2);
        // One point in ones makes 63, so the bonus of 50 is written and the total reads 63 + 50 =
        // 113.
        card.scoreCategory(0);
        assertEquals(50, card.scores[YatzyTest.BONUS]);
        assertEquals(113, card.scores[16]);
        assertTrue(Phone.started(SoundManager.bonusSong));
    }

    @Test
    public void pairsScoreTheHighestAndTwoPairsNeedTwo() {
        // Pair keeps the highest pair, 5 + 5 = 10; two pairs needs two different pairs, 2 + 2 + 5
        // + 5 = 14, and a single pair scores 0.
        assertEquals(10, score(7, 3, 3, 5, 5, 2));
        assertEquals(0, score(7, 1, 2, 3, 4, 6));
        assertEquals(14, score(8, 2, 2, 5, 5, 6));
        assertEquals(0, score(8, 2, 2, 1, 5, 6));
    }

    @Test
    public void threeAndFourAlikeScoreTheirDice() {
        assertEquals(12, score(9, 4, 1, 4, 2, 4));
        // Four alike adds only the four matching dice, 4 × 6 = 24; three sixes with two twos score
        // 0 here.
        assertEquals(24, score(10, 6, 6, 2, 6, 6));
        assertEquals(0, score(10, 6, 6, 6, 2, 2));
    }

    @Test
    public void straightsAndFullHouse() {
        assertEquals(15, score(11, 5, 3, 1, 2, 4));
        assertEquals(0, score(11, 1, 2, 3, 4, 6));
        // Large straight is 2 to 6 and scores 20; 1 to 5 is the small straight (15) and scores 0
        // as large.
        assertEquals(20, score(12, 6, 2, 5, 3, 4));
        assertEquals(0, score(12, 1, 2, 3, 4, 5));
        // Full house sums all the dice, 5+5+5+2+2 = 19; two pairs and a six score 0.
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
        Scorecard card = new Scorecard();
        YatzyTest.setDice(1, 2, 3, 4, 6);
        // The bonus row is refused when chosen; the second chance is refused because that row is
        // already filled, so the total stays 16.
        assertFalse(card.scoreCategory(YatzyTest.BONUS));
        assertTrue(card.scoreCategory(YatzyTest.CHANCE));
        YatzyTest.setDice(6, 6, 6, 6, 6);
        assertFalse(card.scoreCategory(YatzyTest.CHANCE));
        assertEquals(16, card.computeTotal());
        assertEquals(1, card.countFilled());
    }

    @Test
    public void theGameEndsWhenTheLastPlayerIsFullAndTurnsWrap() {
        Language.gamerCount = 2;
        new Game();
        // Marking every row except the bonus as filled, without points, gives the 15 filled rows
        // counted below.
        for (int i = 0; i < 16; i++) {
            Game.rows[0].getScoreCard().filled[i] = i != YatzyTest.BONUS;
        }
        assertEquals(15, Game.rows[0].getFilledCount());
        // The game is not over while row 0 is current, nor after the turn passes to the empty row
        // 1; it ends once row 1 is filled as well.
        assertFalse(Game.isGameOver());
        Game.nextRow();
        assertFalse(Game.isGameOver());
        for (int i = 0; i < 16; i++) {
            Game.rows[1].getScoreCard().filled[i] = i != YatzyTest.BONUS;
        }
        assertTrue(Game.isGameOver());
        // From the last of the two rows, nextRow wraps back to row 0.
        Game.nextRow();
        assertEquals(0, Game.currentRow);
    }
}
