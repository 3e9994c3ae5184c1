/*
 * Serves as the MIDlet entry point: the constructor registers the instance with AppManager, and
 * startApp runs AppManager's one-time start. initialize shows the splash screen and picks a
 * language from the device locale. createScreens builds the score, engine, menu, game, settings
 * and about screens and the sounds once, behind a static flag, then shows the menu with its music.
 * The show methods pass screens to AppManager.showScreen.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import app.AppManager;

public class Yatzy extends MIDlet {
    private SplashCanvas splashCanvas;
    private MenuCanvas menuCanvas;
    private static Game gameEngine;
    private static GameCanvas gameCanvas;
    private static ScoreCanvas scoreCanvas;
    private static SettingsCanvas settingsCanvas;
    private static AboutCanvas aboutCanvas;
    private static boolean initialized = false;

    public void initialize() {
        logMessage("Startapp");

        splashCanvas = new SplashCanvas(this);
        logMessage("after splash");
        AppManager.showScreen(Display.getDisplay(this), splashCanvas);
        
        //try to detect language
        try {
            // A null locale throws in startsWith, and the catch absorbs it; that case and any
            // prefix other than the four listed keep English, while e.g. "fr-FR" selects French.
            String locale = System.getProperty("microedition.locale");
            if (locale.startsWith("es")) {
                Language.setLanguage(Language.SPANISH);
            }
            else if (locale.startsWith("fr")) {
                Language.setLanguage(Language.FRENCH);
            }
            else if (locale.startsWith("da")) {
                Language.setLanguage(Language.DANISH);
            }
            else if (locale.startsWith("de")) {
                Language.setLanguage(Language.GERMAN);
            }
        }
        catch (Exception e) {}
    }


    /**
     * The MIDlet pauses.
     */
    public void pauseApp() {
    }

    /**
     * The MIDlet has exit
     */
    public void destroyApp(boolean unconditional) {
        
        SoundManager.stopSolitaire();
        // AppManager.shutdown ignores repeat calls, so the second call made by quit after
        // destroyApp does nothing.
        AppManager.shutdown();
    }

    public void quit() {
        destroyApp(true);
        AppManager.shutdown();
    }

    public void createScreens() {

        if (!initialized ) {
            // The splash screen is released first so its memory can be reclaimed before the other
            // screens are allocated.
            splashCanvas = null;
            System.gc();

            scoreCanvas = new ScoreCanvas(this);
            logMessage("scorecanvas created ");

            // Game takes the score canvas, so scoreCanvas must exist before this line.
            gameEngine = new Game(this, scoreCanvas);
            logMessage("gameEngine created ");

            menuCanvas = new MenuCanvas(this);
            logMessage("menucanvas created ");


            gameCanvas = new GameCanvas(this);
            logMessage("gamecanvas created ");

                     
            
            settingsCanvas = new SettingsCanvas(this);
            logMessage("settingscanvas created ");

            aboutCanvas = new AboutCanvas(this);
            logMessage("About created ");

            SoundManager sound = new SoundManager();
            sound.loadSounds();
            logMessage("Sound created ");
            logMessage("melody played");
            
            initialized = true;
        }
        
        // Runs on every call, whether or not the screens were just built.
        showMenu();
        SoundManager.playSolitaire();

    }

    public void refreshGame() {
        scoreCanvas.deactivate();
        gameEngine.reset();
        gameCanvas.reset();
    }

    public void showSettings() {
        AppManager.showScreen(Display.getDisplay(this), settingsCanvas);
    }

    
    public void showCredits() {
        aboutCanvas.setLines(Language.getCreditsText());
        AppManager.showScreen(Display.getDisplay(this), aboutCanvas);
    }
    public void showHelp() {
        aboutCanvas.setLines(Language.getHelpText());
        AppManager.showScreen(Display.getDisplay(this), aboutCanvas);
    }

    public void showMenu() {
        AppManager.showScreen(Display.getDisplay(this), menuCanvas);
    }
    
    public void showGame() {
        if (gameCanvas == null) {
            gameCanvas = new GameCanvas(this);
        }
        // The background music stops whenever the game screen is shown.
        SoundManager.stopSolitaire();
        AppManager.showScreen(Display.getDisplay(this), gameCanvas);
    }

    public void showScore() {
        if (scoreCanvas == null) {
            scoreCanvas = new ScoreCanvas(this);
        }
        // The score cursor is reset each time this screen is shown.
        scoreCanvas.resetCursor();
        AppManager.showScreen(Display.getDisplay(this), scoreCanvas);
    }

    /**
     * The body is empty, so every log call only builds its message string.
     */
    public static void logMessage(String message) {
    }

    public void startApp() {
        AppManager.instance.start();
    }

    public Yatzy() {
        // Registers the instance before startApp so that AppManager's methods can reach the MIDlet
        // and its display.
        AppManager.midlet = this;
    }
}
