/*
 * Drives the 128x128 Yatzy in MicroEmulator through Phone's keys, soft-key commands and the text
 * each screen draws, as a player would. backToMenu runs before every test and leaves whatever
 * screen the last one ended on. roll waits for the dice animation, setDice forces dice values and
 * keeps their places, and score picks a scoreboard row, so the asserts can check exact totals,
 * labels and sounds. The sound and settings state shared between tests is put back where a test
 * changes it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import phone.Phone;
import phone.Phone.Screen;

/** Plays the 128x128 Yatzy in MicroEmulator through its own screens, keys and commands. */
public class YatzyTest {

    /**
     * Menu items counted from the top, as Phone.menu takes them.
     */
    static final int NEW_GAME = 0, CONTINUE = 1, HELP = 2, CREDITS = 3, SETTINGS = 4;
    /**
     * Category indices of the scorecard; index 16, read directly below, is the running total.
     */
    static final int CHANCE = 14, YATZY = 15, BONUS = 6, THREE_ALIKE = 9;

    @BeforeClass
    public static void start() {
        Phone.start("--device", "device128x128/device.xml", "unnamed.Yatzy");
        Phone.waitFor(() -> Phone.current() instanceof MenuCanvas);
    }

    @Before
    public void backToMenu() throws Exception {
        Phone.backToMenu(MenuCanvas.class, GameCanvas.class);
    }

    static void roll() throws Exception {
        Phone.command("Roll");
        // Roll only starts the animation; waiting for it to end keeps the asserts from reading
        // dice in mid-roll.
        Phone.waitFor(() -> !GameCanvas.animating);
    }

    static void setDice(int... values) {
        for (int i = 0; i < values.length; i++) {
            // The new Die keeps the old one's x and y, so the canvas still draws and selects it in
            // the same place.
            Die d = new Die(i, values[i]);
            d.x = Game.dice[i].x;
            d.y = Game.dice[i].y;
            Game.dice[i] = d;
        }
    }

    /** Opens the scoreboard, moves its cursor to the category and presses FIRE. */
    static void score(int category) throws Exception {
        Phone.command("Scoreboard");
        Phone.scoreboardRow(category);
        // The cursor is checked before FIRE so that a miscounted walk cannot score the wrong row.
        assertEquals(category, ((ScoreCanvas) Phone.current()).cursorRow);
        Phone.press(Phone.FIRE);
    }

    @Test
    public void newGameStartsWithTheFirstPlayer() {
        Phone.menu(NEW_GAME);
        Screen s = Phone.screen();
        assertTrue(s.texts.toString(), s.shows("Player 1 of: 2"));
        assertTrue(s.shows("Roll the dice!"));
        // On this device the game screen draws a Select label and is 128 pixels wide.
        assertTrue(s.shows("Select"));
        assertEquals(2, Game.rows.length);
        assertEquals(128, Phone.current().getWidth());
    }

    @Test
    public void threeRollsThenRollOpensTheScoreboard() throws Exception {
        Phone.menu(NEW_GAME);
        SoundManager.diceRollSong.stop();
        roll();
        assertTrue(Phone.started(SoundManager.diceRollSong));
        assertTrue(Phone.screen().shows("Rolls left: 2"));
        roll();
        roll();
        assertTrue(Phone.screen().shows("Rolls left: 0"));
        Phone.command("Roll");
        assertTrue(Phone.current() instanceof ScoreCanvas);
        // With no rolls left, the scoreboard is still current after KEY_0 and FIRE.
        Phone.press(Phone.KEY_0, Phone.FIRE);
        assertTrue(Phone.current() instanceof ScoreCanvas);
    }

    @Test
    public void aHeldDieKeepsItsValue() throws Exception {
        Phone.menu(NEW_GAME);
        roll();
        // The walk ends on die 2, as the assert shows; the screen call paints once before
        // currentDie is read.
        Phone.press(Phone.LEFT, Phone.LEFT, Phone.LEFT, Phone.LEFT, Phone.RIGHT, Phone.RIGHT);
        Phone.screen();
        assertSame(Game.dice[2], GameCanvas.currentDie);
        Phone.press(Phone.FIRE);
        assertTrue(Game.dice[2].held);
        int value = Game.dice[2].getValue();
        roll();
        roll();
        assertEquals(value, Game.dice[2].getValue());
        Phone.command("Menu");
        Phone.menu(NEW_GAME);
        assertFalse(Game.dice[2].held);
    }

    @Test
    public void scoringWritesTheCategoryAndPassesTheTurn() throws Exception {
        Phone.menu(NEW_GAME);
        roll();
        // Three threes score 3 × 3 = 9 in three alike, which is also the whole total in index 16.
        setDice(3, 3, 1, 3, 2);
        SoundManager.placeSound.stop();
        score(THREE_ALIKE);
        Scorecard card = Game.rows[0].getScoreCard();
        assertEquals(9, card.scores[THREE_ALIKE]);
        assertEquals(9, card.scores[16]);
        assertTrue(Phone.started(SoundManager.placeSound));
        assertTrue(Phone.screen().shows("9"));
        Phone.press(Phone.KEY_0);
        assertTrue(Phone.screen().shows("Player 2 of: 2"));
        roll();
        // Chance sums to 6+5+4+3+2 = 20; SOFT1 passes the turn back to player 1, as KEY_0 did
        // before.
        setDice(6, 5, 4, 3, 2);
        score(CHANCE);
        Phone.press(Phone.SOFT1);
        assertTrue(Phone.screen().shows("Player 1 of: 2"));
        assertEquals(20, Game.rows[1].getScoreCard().computeTotal());
    }

    @Test
    public void filledAndBonusRowsAreRefusedAndFireBeforeARollDoesNothing() throws Exception {
        Phone.menu(NEW_GAME);
        // A score chosen before any roll fills nothing.
        score(CHANCE);
        assertEquals(0, Game.rows[0].getFilledCount());
        Phone.press(Phone.KEY_0);
        roll();
        SoundManager.errorSound.stop();
        score(BONUS);
        assertTrue(Phone.started(SoundManager.errorSound));
        assertEquals(0, Game.rows[0].getFilledCount());
        // The cursor stays on row 6 after the refused bonus; two UP presses reach row 4, the
        // fives, which is accepted.
        Phone.press(Phone.UP, Phone.UP, Phone.FIRE);
        assertEquals(1, Game.rows[0].getFilledCount());
        int total = Game.rows[0].getScoreCard().computeTotal();
        Phone.press(Phone.KEY_0);
        roll();
        // This is player 2's turn, so score(4) below is player 1's again, on a filled row; it is
        // refused and the total does not move.
        score(CHANCE);
        Phone.press(Phone.KEY_0);
        roll();
        SoundManager.errorSound.stop();
        score(4);
        assertTrue(Phone.started(SoundManager.errorSound));
        assertEquals(total, Game.rows[0].getScoreCard().computeTotal());
    }

    @Test
    public void theLastPlayersFullCardEndsTheGameWithTotals() throws Exception {
        Phone.menu(NEW_GAME);
        for (ScoreRow row : Game.rows) {
            // Both players get every row below Yatzy, except the bonus, marked filled without
            // points, leaving Yatzy as the last row.
            for (int i = 0; i < YATZY; i++) {
                row.getScoreCard().filled[i] = i != BONUS;
            }
        }
        roll();
        setDice(4, 4, 4, 4, 4);
        SoundManager.yatzySong.stop();
        // Five fours give player 1 a Yatzy of 50; player 2's 1,2,4,4,4 then scores 0, fills the
        // last card and ends the game.
        score(YATZY);
        assertTrue(Phone.started(SoundManager.yatzySong));
        Phone.press(Phone.KEY_0);
        roll();
        setDice(1, 2, 4, 4, 4);
        SoundManager.endGameSong.stop();
        score(YATZY);
        assertTrue(GameCanvas.showingTotal);
        Phone.press(Phone.KEY_0);
        Screen s = Phone.screen();
        // The marked rows carry no points, so the totals are the Yatzy scores alone.
        assertTrue(s.texts.toString(), s.shows("Gamer 1 : 50"));
        assertTrue(s.shows("Gamer 2 : 0"));
        assertTrue(Phone.started(SoundManager.endGameSong));
    }

    @Test
    public void continueReturnsToTheGameAndMenuPlaysTheMusic() throws Exception {
        Phone.menu(NEW_GAME);
        // Starting a game stops the menu music, and going back to the menu starts it again.
        assertFalse(Phone.started(SoundManager.solitaireSong));
        roll();
        Phone.command("Menu");
        assertTrue(Phone.current() instanceof MenuCanvas);
        assertTrue(Phone.started(SoundManager.solitaireSong));
        Phone.menu(CONTINUE);
        assertTrue(Phone.screen().shows("Rolls left: 2"));
    }

    @Test
    public void helpScrollsAndGoesBack() {
        Phone.menu(HELP);
        String first = Language.getHelpText()[0];
        // AboutCanvas draws the first line at top + offset: 15 at the start, 15 - 24 = -9 after
        // two KEY_8 presses, and -9 + 12 = 3 after UP.
        assertEquals(15, Phone.screen().y(first));
        Phone.press(Phone.KEY_8, Phone.KEY_8);
        assertEquals(-9, Phone.screen().y(first));
        Phone.press(Phone.UP);
        assertEquals(3, Phone.screen().y(first));
        assertTrue(Phone.screen().shows("Back"));
        // KEY_5 is the digit 5, the canvas's KEY_NUM5, which is one of its back keys.
        Phone.press(Phone.KEY_5);
        assertTrue(Phone.current() instanceof MenuCanvas);
    }

    @Test
    public void creditsShowOnTheAboutScreen() {
        Phone.menu(CREDITS);
        assertTrue(Phone.current() instanceof AboutCanvas);
        assertTrue(Phone.screen().shows("Published by:"));
        // SOFT1 is -6, also one of AboutCanvas's back keys, so it returns to the menu.
        Phone.press(Phone.SOFT1);
        assertTrue(Phone.current() instanceof MenuCanvas);
    }

    @Test
    public void settingsApplyLanguagePlayersAndSound() throws Exception {
        Phone.menu(SETTINGS);
        // This walk leaves the sound off, the language Danish and three players, as the asserts
        // below show; LEFT then turns the sound back on and the menu music starts.
        Phone.press(Phone.DOWN, Phone.LEFT, Phone.DOWN, Phone.RIGHT, Phone.DOWN, Phone.RIGHT);
        assertFalse(Language.soundOn);
        assertFalse(Phone.started(SoundManager.solitaireSong));
        Phone.press(Phone.LEFT);
        assertTrue(Phone.started(SoundManager.solitaireSong));
        assertTrue(Phone.screen().shows("DANISH"));
        Phone.press(Phone.SOFT1);
        assertTrue(Phone.screen().shows("NYT SPIL"));
        Phone.menu(NEW_GAME);
        assertTrue(Phone.screen().shows("Spiller 1 af: 3"));
        Phone.command("Menu");
        Phone.menu(SETTINGS);
        // This walk restores English and two players, so the other tests read English text and
        // find two rows.
        Phone.press(Phone.UP, Phone.UP, Phone.RIGHT, Phone.DOWN, Phone.LEFT, Phone.KEY_0);
        assertTrue(Phone.screen().shows("NEW GAME"));
        assertEquals(2, Language.gamerCount);
    }
}
