package app;

/**
 * Starts and ends the MIDlet that AppManager holds.
 */
public class Lifecycle {

    public static void startUp() {
        // hands on to the game: the splash, the language choice and then the screens
        AppManager.instance.startGame();
    }

    public static void stopAll() {
        // nothing of the game plays yet; only the screen stack is cleared
        AppManager.resetScreens();
    }

    public static void shutdown() {
        AppManager.midlet.notifyDestroyed();
    }
}
