/*
 * Keeps application-wide static state: the running MIDlet, screen bookkeeping, lifecycle flags and
 * a platform flag read at class load. Screens reach the display through showScreen and come back
 * from a stack in popScreen. start and shutdown each use flags so that each enters Lifecycle at
 * most once. Small helpers cover full-screen mode, platform requests, error alerts, byte-array
 * reading and a pair of Base64 lookup tables.
 */
package app;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Stack;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.Yatzy;

public class AppManager {
    public static MIDlet midlet;
    public static int port = 8150;
    public static Stage stage;
    private static Stack screenStack = new Stack();
    public static AppManager instance =  new AppManager();
    public static boolean started = false;
    public static boolean exiting = false;
    private static Displayable currentScreen;
    private static int screenDepth;
    private static boolean screenShown;
    private static byte[] readBuffer = new byte[32];
    private static boolean isSonyEricsson = false;
    
    static {

		// The property can be null, so the prefix test runs only when a value is present; the flag
		// it sets forces the MIDlet to exit after any platform request.
		String x = System.getProperty("microedition.platform");
		if (x != null) {
            if (x.startsWith("SonyEricsson")) {
                isSonyEricsson = true;
            }
        }
    }

    
    public static void startUp() {
        Lifecycle.startUp();
    }

    public static void stopAll() {
        Lifecycle.stopAll();
    }

    public static synchronized void shutdown() {
        // started is set only in start(), so a shutdown before start does nothing; setting exiting
        // first makes every later call return at once.
        if (started && exiting == false) {
            exiting = true;
            Lifecycle.shutdown();
        }
    }

    public static void showScreen(Display display, Displayable screen) {
        screenShown = true;
        // At depth zero the screen is shown at once and remembered; at any other depth it is
        // pushed for popScreen to show later.
        if (screenDepth == 0) {
            currentScreen = screen;
            Display.getDisplay(midlet).setCurrent(screen);
        } else {
            screenStack.push(screen);
        }
    }

    public static void resetScreens() {
        screenDepth = 0;
        currentScreen = null;
        screenStack.removeAllElements();
    }

    public static void popScreen() {
        Display display;
        display = Display.getDisplay(midlet);
        currentScreen = null;
        if (!screenStack.empty()) {
            currentScreen = (Displayable)screenStack.pop();
            // An Alert needs a screen to return to, so the entry beneath it is popped too and
            // becomes the screen shown after the alert.
            if (currentScreen instanceof Alert) {
                // an alert is shown on top of the screen stacked below it
                Alert alert = (Alert)currentScreen;
                currentScreen = (Displayable)screenStack.pop();
                display.setCurrent(alert, currentScreen);
            } else {
                display.setCurrent(currentScreen);
            }
        }
        screenDepth--;
    }

    public static boolean enterFullScreen(Canvas canvas) {
        String platform = System.getProperty("microedition.platform");
        if (platform != null) {
            if (platform.indexOf("Nokia6600") != -1) {
                return false;
            }
        }

        try {
            canvas.setFullScreenMode(true);
            return true;
        } catch (Throwable e) {}
        return false;
    }

    public static boolean requestPlatform(String s) {
        try {
            // platformRequest returns true when the MIDlet must exit before the request can run;
            // an exception yields false and leaves the MIDlet running.
            if (midlet.platformRequest(s) || isSonyEricsson) {
                midlet.notifyDestroyed();
            }
            return true;
        } catch (Exception e ) {
            return false;
        }
    }

    public static void showError(String s, Throwable t) {
        Alert alert = new Alert("error", s, null, AlertType.ERROR);
        alert.setTimeout(Alert.FOREVER);
        Display.getDisplay(midlet).setCurrent(alert);
    }

    /**
     * Reads length bytes of buffer, starting at offset.
     */
    public static DataInputStream toDataInput(byte buffer[], int offset, int length) {
        return new DataInputStream(new ByteArrayInputStream(buffer, offset, length));
    }
    
    public void start() {
        // startApp can run again after a pause, so this flag limits startUp and stopAll to the
        // first call.
        if (!started) {
            started = true;
            AppManager.startUp();
            AppManager.stopAll();
        }
    }

    public void startGame() {
        ((Yatzy)midlet).initialize();
    }

    // Base64 alphabet and its reverse lookup table
    public final static char[] base64Alphabet = new char[64];

    public static final byte[] base64Decode = new byte[128];

    static {

        int i = 0;
        // 26 upper-case letters, 26 lower-case letters, 10 digits and two symbols fill exactly 64
        // slots, e.g. 'a' lands at 26 and '0' at 52.
        for (char c = 'A'; c <= 'Z'; ++c) base64Alphabet[i++] = c;
        for (char c = 'a'; c <= 'z'; ++c) base64Alphabet[i++] = c;
        for (char c = '0'; c <= '9'; ++c) base64Alphabet[i++] = c;
        base64Alphabet[i++] = '+';
        base64Alphabet[i++] = '/';

        // Every character outside the alphabet decodes to -1, while '+' maps to 62 and '/' to 63.
        for (i=0; i<base64Decode.length; ++i) base64Decode[i] = -1;
        for (i=0; i<64; ++i) base64Decode[base64Alphabet[i]] = (byte)i;
    }

    // reads and discards the given number of bytes
    public static final void skipBytes(DataInput input, int length) throws IOException
    {
        while(length > 0) {
            // Bytes pass through the shared 32-byte buffer in chunks, e.g. 70 bytes are read as
            // 32, 32 and 6; a zero or negative length reads nothing, and readFully throws
            // EOFException if the input ends first.
            int count = Math.min(length, readBuffer.length);

            input.readFully(readBuffer, 0, count);
            length -= count;
        }
    }
}
