/*
 * Starts the 128x128 Yatzy through AppManager with a German locale, then checks the splash, the
 * menu and the exit. The tests run in name order, so the menu test runs before the exit test,
 * which leaves no MIDlet behind.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import app.AppManager;
import phone.Phone;

/** Starts the 128x128 Yatzy through AppManager on a German phone and ends it from its menu. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class YatzyStartTest {

    static Displayable first;

    @BeforeClass
    public static void start() {
        // The locale is set before the start so that the menu comes up in German, as NEUES SPIEL.
        System.setProperty("microedition.locale", "de-DE");
        Phone.start("--device", "device128x128/device.xml", "unnamed.Yatzy");
        first = Phone.current();
    }

    @Test
    public void menuFollowsTheSplashAndTitleInTheLocalesLanguage() {
        assertTrue(first instanceof SplashCanvas);
        // AppManager has already marked the start by the time the first screen is checked.
        assertTrue(AppManager.started);
        Phone.waitFor(() -> Phone.current() instanceof MenuCanvas);
        Phone.Screen title = new Phone.Screen();
        ((SplashCanvas) first).paint(title);
        assertEquals(Arrays.asList("loading.."), title.texts);
        assertTrue(Phone.screen().shows("NEUES SPIEL"));
        assertTrue(Phone.started(SoundManager.solitaireSong));
    }

    @Test
    public void theLastItemEndsTheMidlet() {
        Object yatzy = Phone.midlet();
        // The sixth item ends the MIDlet; once a different MIDlet is reported, AppManager.exiting
        // is checked as set.
        Phone.menu(5);
        Phone.waitFor(() -> Phone.midlet() != yatzy);
        assertNotSame(yatzy, Phone.midlet());
        assertTrue(AppManager.exiting);
    }
}
