/*
 * Draws the dice screen of a turn and turns key presses and soft-key commands into die selection,
 * holds and rolls. Turn state lives in static fields (rollsLeft, startOfTurn, rolling,
 * showingTotals), so the static resetGame can clear it without an instance. paint reads those
 * fields to choose between the roll prompt, the dice with cursor and roll count, the moving roll
 * sprite, or the totals list. rollDice rolls every die, spends a roll and starts DiceAnimation,
 * whose timer moves the sprite for ten ticks and then clears rolling. While rolling is set, keys
 * and the roll and scoreboard commands are ignored.
 */
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class GameCanvas extends Canvas implements CommandListener {

    int width;
    int height;
    /**
     * Index into Game.dice of the die under the cursor; keyPressed keeps it between 0 and
     * Game.dice.length - 1.
     */
    int selectedDie = 0;
    int highlightColor = 0xff0000;
    /**
     * Set by DiceAnimation.start and cleared on its last tick; while true, paint draws the
     * animation instead of the cursor and roll count.
     */
    public static boolean rolling = false;
    public static boolean showingTotals = false;
    private Yatzy app;
    /**
     * Rolls remaining this turn: resetGame sets it to 3 and rollDice takes one per roll; at 0, the
     * Roll command or FIRE opens the scoreboard instead.
     */
    public static int rollsLeft = 3;
    /**
     * True until the first roll of a turn; while it holds, paint shows only the roll prompt and
     * keyPressed ignores all keys.
     */
    public static boolean startOfTurn = true;
    /**
     * Reassigned on each paint to the die at selectedDie.
     */
    public static Die currentDie;
    /**
     * The rolls label sits below the dice row: dice top, plus 25 for the die height, plus the
     * cursor height, plus a 2-pixel gap. It is computed once at class load, so later changes to
     * those values do not move it.
     */
    private static int rollsLabelY = Game.diceY + 25 + ArrowCursor.arrowHeight + 2; // 25: die image size
    private static int scoreLineY = 10;
    // game screen commands
    private Command rollCommand = new Command("Roll", Command.SCREEN, 1);
    private Command scoresCommand = new Command("Scores", Command.SCREEN, 2);
    private Command menuCommand = new Command("Menu", Command.SCREEN, 3);

    // animates the rolling-dice sprite across the screen
    private DiceAnimation diceAnimation;

    /**
     * Captures the canvas size once and registers the three commands with English labels;
     * refreshLabels replaces them with the current language's labels each time the canvas is
     * shown.
     */
    public GameCanvas(Yatzy app) {
        width = getWidth();
        height = getHeight();
        this.app = app;

        addCommand(rollCommand);
        addCommand(scoresCommand);
        addCommand(menuCommand);
        setCommandListener(this);
        diceAnimation = new DiceAnimation();
    }

    /**
     * Rebuilding the commands on each show lets a language change made elsewhere reach the soft
     * keys.
     */
    public void showNotify() {
        refreshLabels();
    }

    public void sizeChanged(int w, int h) {
        repaint();
    }

    public void paint(Graphics g) {
        currentDie = Game.dice[selectedDie]; //get active die
        g.drawImage(Resources.blockImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(0x000000);
        g.setFont(Fonts.defaultFont);
        Resources.useTitleFont(g);
        if (showingTotals) {    //show the final score totals after all rows in scoreboard have been filled
            // yc is the line spacing, so the "Total:" heading lands one spacing above the first
            // entry, at y 28.
            int yc = 12;

            int y = 40; //skip the row label at top of screen
            g.drawString("Total: ", width / 2, y - yc, Graphics.TOP | Graphics.HCENTER);
            // One line per entry of Game.getScoreLabels(), each prefixed with the localized player
            // word and set 12 pixels apart.
            for (int i = 0; i < Game.getScoreLabels().length; i++) {
                g.drawString(Resources.getGamerWord() + " " + Game.getScoreLabels()[i], width / 2, y, Graphics.TOP | Graphics.HCENTER);
                y += yc;
            }
            MidiPlayer.playEndGameSound();
        } else {// draw normal labels and all dice (even if they are not 'held')
            String[] roundStrings = Resources.getPlayerLabels();
            // Header of the form "Player <row> of: <rowCount>" in English, built from the two-part
            // player label.
            g.drawString(roundStrings[0] + " " + Game.getCurrentRow() + " " + roundStrings[1] + " " + Game.rowCount, width / 2, scoreLineY, Graphics.TOP | Graphics.HCENTER);
            Resources.useSmallFont(g);
            if (!rolling) {
                if (startOfTurn) {
                    g.drawString(Resources.getRollPrompt(), width / 2, rollsLabelY, Graphics.TOP | Graphics.HCENTER);
                }

                // Mid-turn, each die is drawn whether held or not, followed by the cursor and the
                // rolls left.
                if (!startOfTurn) {	// we're in the middle of a turn
                    for (int i = 0; i < Game.dice.length; i++) {
                        Game.dice[i].draw(g);
                    }
                    Game.arrow.draw(g);
                    g.drawString(Resources.getRollsLeftLabel() + " " + Integer.toString(rollsLeft), width / 2, rollsLabelY, Graphics.TOP | Graphics.HCENTER);
                }
            }
            if (rolling) {
                diceAnimation.draw(g);
            }
        }
    }

    /**
     * Called from the Roll command. With no rolls left it only opens the scoreboard; otherwise it
     * rolls every die, spends one roll, plays the roll sound and starts the animation. Example:
     * starting from 3, three calls leave 0, and the fourth opens the scoreboard.
     */
    public void rollDice() { // rolling dice
        Game.setCanvasEnabled(true);
        if (rollsLeft == 0) {
            app.showScores(); // show scoreboard when there are no more rolls left
        }
        if (rollsLeft != 0) {
            startOfTurn = false;
            for (int i = 0; i < Game.dice.length; i++) { // roll all dice
                Game.dice[i].roll();
            }
            rollsLeft -= 1;
            repaint();
            MidiPlayer.playDiceRollSound();
            diceAnimation.start();
        }
    }

    /**
     * Called from Yatzy.resetGame. It releases and rerolls every die, then returns the flags to
     * the start of a fresh turn with three rolls and no totals screen.
     */
    public static void resetGame() {
        for (int i = 0; i < Game.dice.length; i++) {
            Game.dice[i].release();
            Game.dice[i].roll();
        }

        startOfTurn = true;
        rollsLeft = 3;
        showingTotals = false;
        Game.setCanvasEnabled(false);
    }

    /**
     * Acts only mid-turn, with no animation and no totals screen showing. repaint runs after every
     * key, handled or not, and an exception is printed so that it does not leave the method.
     */
    public void keyPressed(int keyc) {
        try {
            int actionc = getGameAction(keyc);
            if (!rolling && !startOfTurn && !showingTotals) {
                // negative values are raw key codes of older phones
                switch (actionc) {
                    // Left or up, with the raw codes listed alongside, moves the cursor one die
                    // left and stops at index 0.
                    case Canvas.LEFT:
                    case Canvas.UP:
                    case -1:
                    case -3:
                        if (selectedDie > 0) {
                            selectedDie--;
                        }
                        break;
                    // Right or down moves the cursor one die right and stops at the last die.
                    case Canvas.RIGHT:
                    case Canvas.DOWN:
                    case -2:
                    case -4:
                        if (selectedDie < Game.dice.length - 1) {
                            selectedDie++;
                        }
                        break;
                    // Fire toggles the hold on the selected die while rolls remain; once rollsLeft
                    // is 0 it opens the scoreboard instead.
                    case Canvas.FIRE:
                    case 20:
                    case -5:
                        if (rollsLeft != 0) {
                            Game.dice[selectedDie].toggleHeld();
                        } else {
                            app.showScores();
                        }
                        break;
                }
            }

        } catch (Exception x) {
            System.out.println("FANGET settingscanvas! " + x);
        }
        repaint();
    }

    /**
     * Matches each command by identity or by its label against the current language's roll-menu
     * labels. Roll and scoreboard are blocked while rolling or showing totals, but Menu works in
     * every state.
     */
    public void commandAction(Command c, Displayable d) {
        String[] cmds = Resources.getRollMenuLabels();
        if (!rolling && !showingTotals) {
            if (c == scoresCommand || c.getLabel().equals(cmds[1])) {
                app.showScores();
            }
            if (c == rollCommand || c.getLabel().equals(cmds[0])) //roll
            {
                rollDice();
            }
        }

        if (c == menuCommand || c.getLabel().equals(cmds[2])) {
            app.showMenu();
        }
        repaint();
    }

    /**
     * MIDP commands cannot be relabelled, so the three old ones are removed and new ones are built
     * from the current language's labels with the same priorities 1 to 3. The listener is then set
     * again.
     */
    public void refreshLabels() {
        String[] cmds = Resources.getRollMenuLabels();

        removeCommand(rollCommand);
        removeCommand(scoresCommand);
        removeCommand(menuCommand);

        rollCommand = new Command(cmds[0], Command.SCREEN, 1);
        scoresCommand = new Command(cmds[1], Command.SCREEN, 2);
        menuCommand = new Command(cmds[2], Command.SCREEN, 3);

        addCommand(rollCommand);
        addCommand(scoresCommand);
        addCommand(menuCommand);
        setCommandListener(this);
        System.gc();

    }

    /**
     * Moves the rolling-dice sprite rightwards across the top of the screen on a timer and draws
     * only the held dice beneath it.
     */
    private class DiceAnimation {

                private Sprite sprite;
                private int x, y; // x and y coordinates
                private int startX = 15;
                /**
                 * Ticks per roll; at a 100 ms period the animation lasts about one second.
                 */
                private final int frameCount = 10;
                private Timer timer;
                private int frame = 0;
                /**
                 * Pixels moved per tick: from startX 15, ten ticks end the sprite at 15 + 10 × 12
                 * = 135.
                 */
                private int step = 12; // step width

                {
                    // y is the sprite's fixed top edge. The sprite comes from Resources, so
                    // Resources.loadImages must have run before this canvas is built.
                    y = 25;
                    sprite = Resources.diceSprite;
                }
                /*
                 * Start the animation
                 */

                public void start() {
                    rolling = true;
                    timer = new Timer();
                    x = startX;
                    sprite.setPosition(x, y);

                    timer.schedule(new TimerTask() {

                        public void run() {
                            advanceFrame();
                        }
                    }, 0, 100);
                }

                /**
                 * Runs on the timer thread. On the tenth tick it resets frame, clears rolling and
                 * cancels the timer, so the repaint that follows shows the dice and the roll count
                 * again. serviceRepaints forces the paint to happen before the next tick.
                 */
                private void advanceFrame() {
                    frame++;
                    x += step;
                    sprite.setPosition(x, y);
                    if (frame == frameCount) {
                        frame = 0;
                        rolling = false;
                        timer.cancel();
                    }
                    repaint();
                    serviceRepaints();
                }

                /**
                 * Dice that are not held stay hidden under the animation. Each paint also advances
                 * the sprite to its next frame, so the spin speed follows the paint rate.
                 */
                public void draw(Graphics g) {
                    for (int i = 0; i < Game.dice.length; i++) {
                        if (Game.dice[i].held) {
                            Game.dice[i].draw(g);
                        }
                    }
                    sprite.paint(g);
                    sprite.nextFrame();
                }
    }
}
