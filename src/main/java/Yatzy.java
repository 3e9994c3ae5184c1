/*
 * Runs the app: it opens on a splash screen, builds every screen and the game engine on the first
 * startGame call, and then switches the display between them. The screens are kept in fields and
 * reused, so scores and turn state persist while moving between the menu, game, scoreboard,
 * settings and help screens. resetGame clears the scoreboard, the engine and the turn state
 * together. The language is chosen from the device locale at start-up.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Yatzy extends MIDlet {

	private SplashCanvas splashCanvas;
	private MenuCanvas menuCanvas;
	private static Game gameEngine;
	private static GameCanvas gameCanvas;
	private static ScoreCanvas scoreCanvas;
	private static SettingsCanvas settingsCanvas;
	private static HelpCanvas helpCanvas;
	private static boolean initialized = false;
		
    /**
     * Shows the splash screen, then matches the locale prefix to a language; any other locale
     * keeps English.
     */
    public void startApp() {
        log("Startapp");
        splashCanvas = new SplashCanvas(this);
        log("after splash");
        Display.getDisplay(this).setCurrent(splashCanvas);

        /* set language */
        try {
            String loc = System.getProperty("microedition.locale");
            if (loc.startsWith("es")) {
                Resources.language = Resources.SPANISH;
            } else if (loc.startsWith("fr")) {
                Resources.language = Resources.FRENCH;
            } else if (loc.startsWith("da")) {
                Resources.language = Resources.DANISH;
            } else if (loc.startsWith("de")) {
                Resources.language = Resources.GERMAN;
            }
        } catch (Exception e) {
        }
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        MidiPlayer.stopSoliMusic();
    }

    public void exitApp() {
        destroyApp(true);
        notifyDestroyed();
    }

    /**
     * Builds everything on the first call only, guarded by initialized; later calls go straight to
     * the menu. The splash is released first to free memory, and scoreCanvas is created before
     * Game because Game receives it.
     */
    public void startGame() {
        if (!initialized) {
            splashCanvas = null;
            System.gc();
            scoreCanvas = new ScoreCanvas(this);
            log("scorecanvas created ");
            gameEngine = new Game(this, scoreCanvas);
            log("gameEngine created ");
            menuCanvas = new MenuCanvas(this);
            log("menucanvas created ");
            gameCanvas = new GameCanvas(this);
            log("gamecanvas created ");
            settingsCanvas = new SettingsCanvas(this);
            log("settingscanvas created ");
            helpCanvas = new HelpCanvas(this);
            log("About created ");
            // Sounds are loaded before the background music is started.
            new MidiPlayer().loadSounds();
            log("Sound created ");

            MidiPlayer.playSoliMusic();
            log("melody played");

            initialized = true;
        }
        showMenu();
    }

    /**
     * Clears the scoreboard's pending state, then the engine, then the dice and turn flags.
     */
    public void resetGame() {
        scoreCanvas.clearPending();
        gameEngine.reset();
        GameCanvas.resetGame();
    }

    public void showSettings() {
        Display.getDisplay(this).setCurrent(settingsCanvas);
    }

    public void showCredits(){
		helpCanvas.setLines(Resources.getCreditsLines());
		Display.getDisplay(this).setCurrent(helpCanvas);
	}

    /**
     * setLines resets the scroll, so the text opens at its top.
     */
    public void showHelp() {
        helpCanvas.setLines(Resources.getHelpLines());
        Display.getDisplay(this).setCurrent(helpCanvas);

    }

    public void showMenu() {
        Display.getDisplay(this).setCurrent(menuCanvas);
    }

    /**
     * Stops the background music before the game screen appears.
     */
    public void showGame() {
        if (gameCanvas == null) {
            gameCanvas = new GameCanvas(this);
        }
        MidiPlayer.stopSoliMusic();
        Display.getDisplay(this).setCurrent(gameCanvas);
    }

    /**
     * Resets the scoreboard selection on every visit.
     */
    public void showScores() {
        if (scoreCanvas == null) {
            scoreCanvas = new ScoreCanvas(this);
        }
        scoreCanvas.resetSelection();
        Display.getDisplay(this).setCurrent(scoreCanvas);
    }

    // logging is disabled
    static void log(String s) {
    }
}
