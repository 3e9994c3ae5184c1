/*
 * Calls AppManager's screen stack, alert, full-screen and data-stream helpers directly while the
 * 128x128 unnamed.Yatzy runs, so they are checked even though the game does not use them. Blank is
 * a canvas that paints nothing; it serves as a plain screen for the stack and for full-screen
 * mode.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.EOFException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

import org.junit.BeforeClass;
import org.junit.Test;

import phone.Phone;

/** AppManager's public helpers that the game itself does not call, in the running unnamed.Yatzy. */
public class AppManagerTest {

    static class Blank extends Canvas {
        protected void paint(Graphics g) {
        }
    }

    @BeforeClass
    public static void start() {
        Phone.start("--device", "device128x128/device.xml", "unnamed.Yatzy");
        Phone.waitFor(() -> Phone.current() instanceof unnamed.MenuCanvas);
    }

    @Test
    public void screensAlertsFullScreenAndTheDataHelpers() throws Exception {
        Display display = Display.getDisplay(AppManager.midlet);
        Blank below = new Blank();
        Alert alert = new Alert("note");
        AppManager.resetScreens();
        // popScreen on the stack that resetScreens has just emptied has to return without
        // throwing.
        AppManager.popScreen();
        AppManager.showScreen(display, below);
        AppManager.showScreen(display, alert);
        // showScreen does not change the display at once: the menu is still current here, and
        // after popScreen the alert is the one shown.
        assertTrue(Phone.current() instanceof unnamed.MenuCanvas);
        AppManager.popScreen();
        Phone.waitFor(() -> Phone.current() == alert);

        assertTrue(AppManager.enterFullScreen(below));
        // In full-screen mode the canvas gets the whole 128-pixel height of this device.
        assertEquals(128, below.getHeight());

        AppManager.showError("broken", null);
        // The error alert takes the place of the earlier alert and stays until it is dismissed.
        Phone.waitFor(() -> Phone.current() instanceof Alert && Phone.current() != alert);
        assertEquals("broken", ((Alert) Phone.current()).getString());
        assertEquals(Alert.FOREVER, ((Alert) Phone.current()).getTimeout());

        byte[] bytes = new byte[80];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        // Each byte holds its own index, so a read shows its position: skipping 70 bytes from
        // start 2 leaves 72 as the next byte.
        DataInputStream in = AppManager.toDataInput(bytes, 2, 75);
        AppManager.skipBytes(in, 70);
        assertEquals(72, in.readByte());
        try {
            // Fewer than five bytes are left, so skipBytes throws EOFException instead of stopping
            // short; reaching the next line fails the test.
            AppManager.skipBytes(in, 5);
            assertFalse("read past the end", true);
        } catch (EOFException expected) {
        }

        // The tables follow standard Base64: 'A' is 0, 'a' is 26, '0' is 52 and '/' is 63, and a
        // character outside the alphabet maps to -1.
        assertEquals('A', AppManager.base64Alphabet[0]);
        assertEquals('/', AppManager.base64Alphabet[63]);
        assertEquals(26, AppManager.base64Decode['a']);
        assertEquals(52, AppManager.base64Decode['0']);
        assertEquals(-1, AppManager.base64Decode['*']);
        assertSame(AppManager.midlet, Phone.midlet());
    }
}
