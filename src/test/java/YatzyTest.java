/*
 * Drives the default-size Yatzy in MicroEmulator as a player would, through Phone's keys, soft-key
 * commands and the text each screen draws. Every test starts from the main menu, because
 * backToMenu first leaves whatever screen the previous test ended on. roll waits for the dice
 * animation, setDice forces chosen values and keeps each die's place, and score picks a scoreboard
 * row, so the asserts can check exact totals and sounds. Shared static state, such as the sound
 * players and the player count, is put back wherever a test changes it.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import phone.Phone;
import phone.Phone.Screen;

/** Plays the 176x220 Yatzy in MicroEmulator through its own screens, keys and commands. */
public class YatzyTest {

    /**
     * Menu items counted from the top, as Phone.menu takes them.
     */
    static final int NEW_GAME = 0, CONTINUE = 1, HELP = 2, CREDITS = 3, SETTINGS = 4;
    /**
     * Category indices of the score sheet; index 16, used directly below, holds the running total.
     */
    static final int CHANCE = 14, YATZY = 15, BONUS = 6, THREE_ALIKE = 9;

    @BeforeClass
    public static void start() {
        Phone.start("Yatzy");
        Phone.waitFor(() -> Phone.current() instanceof MenuCanvas);
    }

    @Before
    public void backToMenu() throws Exception {
        Phone.backToMenu(MenuCanvas.class, GameCanvas.class);
    }

    static void roll() throws Exception {
        Phone.command("Roll");
        // The Roll command only starts the animation; waiting here keeps later asserts from
        // reading dice in mid-roll.
        Phone.waitFor(() -> !GameCanvas.rolling);
    }

    static void setDice(int... values) {
        for (int i = 0; i < values.length; i++) {
            // A new Die replaces the old one, and copying x and y keeps it where the canvas draws
            // and selects dice.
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
        // scoreboardRow counts eight rows to a column, so this check catches a cursor that missed
        // the row before FIRE scores it.
        assertEquals(category, ((ScoreCanvas) Phone.current()).selectedIndex);
        Phone.press(Phone.FIRE);
    }

    @Test
    public void newGameStartsWithTheFirstPlayer() {
        Phone.menu(NEW_GAME);
        Screen s = Phone.screen();
        assertTrue(s.texts.toString(), s.shows("Player 1 of: 2"));
        assertTrue(s.shows("Roll the dice!"));
        assertEquals(2, Game.rows.length);
    }

    @Test
    public void threeRollsThenRollOpensTheScoreboard() throws Exception {
        Phone.menu(NEW_GAME);
        MidiPlayer.diceRollPlayer.stop();
        roll();
        assertTrue(Phone.started(MidiPlayer.diceRollPlayer));
        assertTrue(Phone.screen().shows("Rolls left: 2"));
        roll();
        roll();
        assertTrue(Phone.screen().shows("Rolls left: 0"));
        Phone.command("Roll");
        assertTrue(Phone.current() instanceof ScoreCanvas);
        // With no rolls left, the scoreboard is still the current screen after KEY_0 and FIRE.
        Phone.press(Phone.KEY_0, Phone.FIRE);
        assertTrue(Phone.current() instanceof ScoreCanvas);
    }

    @Test
    public void theGameGoesOnWithoutTheSoundsThatFailedToLoad() throws Exception {
        Player music = MidiPlayer.soliPlayer, dice = MidiPlayer.diceRollPlayer;
        MidiPlayer.soliPlayer = null; // what a failed load leaves
        MidiPlayer.diceRollPlayer = null;
        // The finally block puts the players back so that later tests can still check that sounds
        // started.
        try {
            Phone.menu(NEW_GAME);
            roll();
            assertTrue(Phone.screen().shows("Rolls left: 2"));
        } finally {
            MidiPlayer.soliPlayer = music;
            MidiPlayer.diceRollPlayer = dice;
        }
    }

    @Test
    public void aHeldDieKeepsItsValue() throws Exception {
        Phone.menu(NEW_GAME);
        roll();
        // The key walk ends on die 2, as the assert shows; the screen call runs a paint before
        // currentDie is read.
        Phone.press(Phone.LEFT, Phone.LEFT, Phone.LEFT, Phone.LEFT, Phone.RIGHT, Phone.RIGHT);
        Phone.screen();
        assertSame(Game.dice[2], GameCanvas.currentDie);
        Phone.press(Phone.FIRE);
        assertTrue(Game.dice[2].held);
        int value = Game.dice[2].getValue();
        roll();
        roll();
        // Two more rolls leave the held die's value as it was.
        assertEquals(value, Game.dice[2].getValue());
        Phone.command("Menu");
        Phone.menu(NEW_GAME);
        // A new game clears the held flags.
        assertFalse(Game.dice[2].held);
    }

    @Test
    public void scoringWritesTheCategoryAndPassesTheTurn() throws Exception {
        Phone.menu(NEW_GAME);
        roll();
        // Three threes score 3 × 3 = 9 in three alike; as the only filled row, 9 is also the total
        // in index 16.
        setDice(3, 3, 1, 3, 2);
        MidiPlayer.placePlayer.stop();
        score(THREE_ALIKE);
        ScoreSheet sheet = Game.rows[0].getScoreBoard();
        assertEquals(9, sheet.scores[THREE_ALIKE]);
        assertEquals(9, sheet.scores[16]);
        assertTrue(Phone.started(MidiPlayer.placePlayer));
        assertTrue(Phone.screen().shows("9"));
        // KEY_0 leaves the scoreboard and shows the second player's turn.
        Phone.press(Phone.KEY_0);
        assertTrue(Phone.screen().shows("Player 2 of: 2"));
        roll();
        // Chance adds all the dice, 6+5+4+3+2 = 20; SOFT1 then passes the turn back to player 1,
        // just as KEY_0 did.
        setDice(6, 5, 4, 3, 2);
        score(CHANCE);
        Phone.press(Phone.SOFT1);
        assertTrue(Phone.screen().shows("Player 1 of: 2"));
        assertEquals(20, Game.rows[1].getScoreBoard().getTotal());
    }

    @Test
    public void filledAndBonusRowsAreRefusedAndFireBeforeARollDoesNothing() throws Exception {
        Phone.menu(NEW_GAME);
        // Scoring before any roll writes nothing, so the filled count stays 0.
        score(CHANCE);
        assertEquals(0, Game.rows[0].getFilledCount());
        Phone.press(Phone.KEY_0);
        roll();
        MidiPlayer.failPlayer.stop();
        score(BONUS);
        assertTrue(Phone.started(MidiPlayer.failPlayer));
        assertEquals(0, Game.rows[0].getFilledCount());
        // After the refused bonus the cursor is still on row 6; two UP presses move it to row 4,
        // the fives, which is accepted.
        Phone.press(Phone.UP, Phone.UP, Phone.FIRE);
        assertEquals(1, Game.rows[0].getFilledCount());
        int total = Game.rows[0].getScoreBoard().getTotal();
        Phone.press(Phone.KEY_0);
        roll();
        // This turn is player 2's, so the next score(4) falls to player 1 again on a row already
        // filled; it is refused and the total does not change.
        score(CHANCE);
        Phone.press(Phone.KEY_0);
        roll();
        MidiPlayer.failPlayer.stop();
        score(4);
        assertTrue(Phone.started(MidiPlayer.failPlayer));
        assertEquals(total, Game.rows[0].getScoreBoard().getTotal());
    }

    @Test
    public void theLastPlayersFullSheetEndsTheGameWithTotals() throws Exception {
        Phone.menu(NEW_GAME);
        // Every row below Yatzy except the bonus is marked filled for both players, so each has
        // only Yatzy left.
        for (ScoreRow row : Game.rows) {
            for (int i = 0; i < YATZY; i++) {
                row.getScoreBoard().filled[i] = i != BONUS;
            }
        }
        roll();
        setDice(4, 4, 4, 4, 4);
        MidiPlayer.yatzyPlayer.stop();
        // Five fours score 50 in Yatzy for player 1; player 2's 1,2,4,4,4 then scores 0 and fills
        // the last sheet, which ends the game.
        score(YATZY);
        assertTrue(Phone.started(MidiPlayer.yatzyPlayer));
        Phone.press(Phone.KEY_0);
        roll();
        setDice(1, 2, 4, 4, 4);
        MidiPlayer.endGamePlayer.stop();
        score(YATZY);
        assertTrue(GameCanvas.showingTotals);
        Phone.press(Phone.KEY_0);
        Screen s = Phone.screen();
        // The marked rows carry no points, so the totals are just the Yatzy scores, 50 and 0.
        assertTrue(s.texts.toString(), s.shows("Gamer 1 : 50"));
        assertTrue(s.shows("Gamer 2 : 0"));
        assertTrue(Phone.started(MidiPlayer.endGamePlayer));
    }

    @Test
    public void continueReturnsToTheGameInProgress() throws Exception {
        Phone.menu(NEW_GAME);
        roll();
        Phone.command("Menu");
        assertTrue(Phone.current() instanceof MenuCanvas);
        Phone.menu(CONTINUE);
        assertTrue(Phone.screen().shows("Rolls left: 2"));
    }

    @Test
    public void helpScrollsAndGoesBack() {
        Phone.menu(HELP);
        String first = Resources.getHelpLines()[0];
        // On this screen the first help line starts at 30 and each step moves it 12: two KEY_8
        // presses give 30 - 24 = 6, and one UP gives 18.
        assertEquals(30, Phone.screen().y(first));
        Phone.press(Phone.KEY_8, Phone.KEY_8);
        assertEquals(6, Phone.screen().y(first));
        Phone.press(Phone.UP);
        assertEquals(18, Phone.screen().y(first));
        Phone.press(Phone.KEY_5);
        assertTrue(Phone.current() instanceof MenuCanvas);
    }

    @Test
    public void creditsShowOnTheHelpScreen() {
        Phone.menu(CREDITS);
        // Credits use the same HelpCanvas as the help text.
        assertTrue(Phone.current() instanceof HelpCanvas);
        assertTrue(Phone.screen().shows("Published by:"));
    }

    @Test
    public void settingsApplyLanguagePlayersAndSound() throws Exception {
        Phone.menu(SETTINGS);
        // This key walk leaves the sound off, the language Danish and three players, as the
        // asserts below show; LEFT then turns the sound back on and starts the menu music.
        Phone.press(Phone.DOWN, Phone.LEFT, Phone.DOWN, Phone.RIGHT, Phone.DOWN, Phone.RIGHT);
        assertFalse(Resources.soundOn);
        assertFalse(Phone.started(MidiPlayer.soliPlayer));
        Phone.press(Phone.LEFT);
        assertTrue(Phone.started(MidiPlayer.soliPlayer));
        assertTrue(Phone.screen().shows("DANISH"));
        // SOFT1 applies the settings and returns to the menu, now in Danish.
        Phone.press(Phone.SOFT1);
        assertTrue(Phone.screen().shows("NYT SPIL"));
        Phone.menu(NEW_GAME);
        assertTrue(Phone.screen().shows("Spiller 1 af: 3"));
        Phone.command("Menu");
        Phone.menu(SETTINGS);
        // This walk puts back English and two players, so the other tests read English text and
        // find two rows.
        Phone.press(Phone.UP, Phone.UP, Phone.RIGHT, Phone.DOWN, Phone.LEFT, Phone.KEY_0);
        assertTrue(Phone.screen().shows("NEW GAME"));
        assertEquals(2, Resources.gamers);
    }
}
