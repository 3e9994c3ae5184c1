/*
 * Shows the dice screen and drives a turn. paint shows one of three states: the end totals when
 * showingTotal is set, the slide animation while animating, or, after the first roll, the dice,
 * the arrow and the rolls left. roll spends one of three rolls, turns on scoring through
 * Game.setCanvasEnabled and starts DiceAnimation, whose timer clears animating after ten ticks.
 * Keys move the cursor and toggle holds. The static flags are shared with Game.nextRow, through
 * reset, and with ScoreCanvas, which sets showingTotal when the game ends.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class GameCanvas extends Canvas implements CommandListener {

    /**
     * Index into Game.dice; keyPressed keeps it between 0 and 4 without wrapping.
     */
    public int cursor = 0;
    public int highlightColor = 0xff0000;
    public int width, height;
    /**
     * Set by DiceAnimation.start and cleared by step after the last frame; while it is true, keys
     * and the Roll and Scores commands are ignored.
     */
    public static boolean animating = false;
    public static boolean showingTotal = false;
    private Yatzy yatzy;
    /**
     * Counts down from 3 with each roll; reset restores it to 3 for the next turn.
     */
    public static int rollsLeft = 3;
    public static boolean firstRoll = true;
    public static Die currentDie;
    /**
     * Places the info line below the dice row and the arrow: diceY 50, plus 18, plus the arrow
     * height, plus 2.
     */
    private static int infoY = Game.diceY + 18 + ArrowCursor.arrowHeight + 2;
    private static int headerY = 5;
    private Command rollCommand = new Command("Roll", Command.OK, 1);
    private Command scoresCommand = new Command("Scores", Command.OK, 2);
    private Command menuCommand = new Command("Menu", Command.OK, 3);
    private DiceAnimation animation;
    public int bottomMargin = 19;

    public GameCanvas(Yatzy yatzy) {
        this.width = getWidth();

        this.height = getHeight();

        this.yatzy = yatzy;

        addCommand(rollCommand);

        addCommand(scoresCommand);

        addCommand(menuCommand);

        setCommandListener(this);

        this.animation = new DiceAnimation();
    }

    public void showNotify() {
        refreshCommands();
    }

    public void sizeChanged(int width, int height) {
        repaint();
    }

    public void paint(Graphics g) {
        int i, y;
        // Refreshed on each paint so that currentDie follows the cursor.
        currentDie = Game.dice[cursor];
        g.drawImage(Language.blockImage, 0, 0, Graphics.LEFT | Graphics.TOP);
        g.setColor(0x000000);
        g.setFont(Layout.font);
        Language.setBoldFont(g);

        if (showingTotal) {
            y = 40;
            g.drawString("Total: ", this.width / 2, y - 12, Graphics.TOP | Graphics.HCENTER);
            // One line per player, 12 pixels apart from y 40, under the heading drawn 12 pixels
            // higher.
            for (i = 0; i < Game.getScoreLabels().length; i++) {
                g.drawString(Language.getPlayerWord() + " " + Game.getScoreLabels()[i], this.width / 2, y, Graphics.TOP | Graphics.HCENTER);
                y += 12;
            }
            // The end-game sound is requested on every repaint while the totals are shown.
            SoundManager.playEndGame();
        } else {

            String words[] = Language.getPlayerLabels();
            // ScoreRow.toString gives the 1-based label, so the second of three players reads
            // words[0] 2 words[1] 3.
            g.drawString(words[0] + " " + Game.getCurrentRow() + " " + words[1] + " " + Game.rowCount, this.width / 2, headerY, Graphics.TOP | Graphics.HCENTER);

            Language.setSmallFont(g);

            if (!animating) {

                // Before a turn's first roll only the prompt is drawn; the dice stay hidden.
                if (firstRoll == true) {
                    g.drawString(Language.getRollPrompt(), this.width / 2, infoY, Graphics.TOP | Graphics.HCENTER);
                }
                if (firstRoll == false) {
                    for (i = 0; i < Game.dice.length; i++) {
                        Game.dice[i].paint(g);
                    }
                    Game.arrow.paintArrow(g);
                    g.drawString(Language.getRollsLeftLabel() + " " + Integer.toString(rollsLeft), this.width / 2, infoY, Graphics.TOP | Graphics.HCENTER);
                }
            }
            if (animating) {
                // During the animation, paintFrame draws only the held dice and the moving sprite.
                animation.paintFrame(g);
            }
        }

        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
        // Draws the softkey label at the bottom left, bottomMargin pixels above the bottom edge.
        g.drawString(Language.getSelectLabel(), 1, this.height - this.bottomMargin, Graphics.TOP | Graphics.LEFT);
    }

    public void roll() {
        // Sets ScoreCanvas.enabled, which FIRE on the score screen needs before it will
        // score. This also happens with zero rolls left.
        Game.setCanvasEnabled(true);
        // With no rolls left, rolling opens the score screen instead of rolling.
        if (rollsLeft == 0) {
            yatzy.showScore();
        }
        if (rollsLeft != 0) {
            // Clearing firstRoll makes paint show the dice and lets keyPressed act on keys.
            firstRoll = false;

            for (int i = 0; i < Game.dice.length; i++) {
                Game.dice[i].roll();
            }
            rollsLeft = rollsLeft - 1;
            repaint();
            SoundManager.playDiceRoll();
            // Setting animating here blocks input until ten timer ticks have passed.
            this.animation.start();
        }
    }

    /**
     * Static because Game.nextRow calls it between turns. It clears holds, rerolls, restores
     * three rolls and disables scoring.
     */
    public static void reset() {
        for (int i = 0; i < Game.dice.length; i++) {
            Game.dice[i].release();
            Game.dice[i].roll();
        }
        firstRoll = true;
        rollsLeft = 3;
        showingTotal = false;
        Game.setCanvasEnabled(false);
    }

    public void keyPressed(int keyCode) {

        try {
            int action = getGameAction(keyCode);
            // Every action is ignored while the animation runs, before the first roll or while
            // totals show; repaint still runs below.
            if (!animating && !firstRoll && !showingTotal) {
                switch (action) {
                    case Canvas.FIRE:
                    // These numeric labels are matched against the value from getGameAction, not
                    // against the raw key code.
                    case -5:
                    case 20: {
                        // While rolls remain, FIRE toggles the hold on the die under the cursor;
                        // once they are used up, it opens the score screen.
                        if (rollsLeft != 0) {
                            Game.dice[cursor].toggleHeld();
                        } else {
                            yatzy.showScore();
                        }
                        break;
                    }
                    case -4:
                    case -2:
                    case RIGHT:
                    case DOWN: {
                        // The cursor stops at the last die and does not wrap.
                        if (cursor < Game.dice.length - 1) {
                            cursor++;
                        }
                        break;
                    }
                    case -3:
                    case -1:
                    case UP:
                    case LEFT:
                    {
                        if (cursor > 0) {
                            cursor--;
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed so that the repaint below still happens.
            System.out.println("FANGET settingscanvas! " + e);
        }
        repaint();

    }

    public void commandAction(Command command, Displayable displayable) {
        String tools[] = Language.getToolbarItems();
        // Scores and Roll do nothing during the animation or the totals display, but Menu is
        // handled in every state.
        if (!animating && !showingTotal) {

            // A command matches either by identity or by its label; toolbar item 0 is roll, 1 is
            // scores and 2 is menu.
            if (command == this.scoresCommand || command.getLabel().equals(tools[1])) {
                yatzy.showScore();
            }
            if (command == this.rollCommand || command.getLabel().equals(tools[0])) {
                roll();
            }
        }
        if (command == this.menuCommand || command.getLabel().equals(tools[2])) {
            yatzy.showMenu();
            SoundManager.playSolitaire();
        }
        repaint();

    }

    public void refreshCommands() {
        String tools[] = Language.getToolbarItems();
        // Replaces the commands with new ones labelled in the current language; showNotify calls
        // this, so a language change appears when the canvas is shown. The fields are reassigned
        // so that commandAction's identity checks keep working.
        removeCommand(this.rollCommand);
        removeCommand(this.scoresCommand);
        removeCommand(this.menuCommand);

        this.rollCommand = new Command(tools[0], Command.OK, 1);
        this.scoresCommand = new Command(tools[1], Command.OK, 2);
        this.menuCommand = new Command(tools[2], Command.OK, 3);

        addCommand(this.rollCommand);
        addCommand(this.scoresCommand);
        addCommand(this.menuCommand);

        setCommandListener(this);
        System.gc();
    }

    // Slides the dice sprite across the screen for ten timer ticks after a roll.
    class DiceAnimation {
        private int startX = 10;
        private int startY = 25;
        /**
         * At 8 pixels per tick the sprite moves from x 10 to x 90 over ten ticks.
         */
        private int stepSize = 8;
        private int currentX;
        private int frame = 0;
        private final int totalFrames = 10;
        private Sprite sprite;
        private Timer timer;

        {
            // Takes the shared sprite when the animation is built in the GameCanvas constructor,
            // so Language.diceSprite must be loaded before that.
            this.sprite = Language.diceSprite;
        }

        public void start() {
            animating = true;
            // A new Timer is needed for each start because step cancels the previous one, and a
            // cancelled java.util.Timer cannot schedule again.
            this.timer = new Timer();
            this.currentX = startX;
            this.sprite.setPosition(startX, startY);

            // The first tick runs at once and then one every 100 ms, about one second in all.
            timer.schedule(new TimerTask() {

                public void run() {
                    step();
                }
            }, 0, 100);
        }

        private void step() {
            frame++;

            currentX += stepSize;
            this.sprite.setPosition(currentX, startY);
            // Resetting frame lets the next start run ten ticks again; start resets currentX.
            if (frame == totalFrames) {
                frame = 0;
                animating = false;
                timer.cancel();
            }
            repaint();
            // Runs on the timer thread; serviceRepaints makes the frame paint before the tick
            // returns.
            serviceRepaints();
        }

        public void paintFrame(Graphics g) {
            for (int i = 0; i < Game.dice.length; i++) {
                if (Game.dice[i].held) {
                    Game.dice[i].paint(g);
                }
            }
            this.sprite.paint(g);
            // The sprite advances one frame per paint, not per timer tick.
            this.sprite.nextFrame();
        }
    }
}
