/*
 * Starts Yatzy with a Danish locale and checks the splash, the menu and the exit. The tests run in
 * name order, so the menu test runs before the test that ends the MIDlet, after which there is no
 * game left to test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import phone.Phone;

/** Starts Yatzy on a Danish phone and ends it from its menu. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class YatzyStartTest {

    static Displayable first;

    @BeforeClass
    public static void start() {
        // The locale is set before Phone.start so that the menu comes up in Danish, as NYT SPIL
        // below.
        System.setProperty("microedition.locale", "da-DK");
        Phone.start("Yatzy");
        first = Phone.current();
        // a show or size event paints the splash again before the title shows
        ((SplashCanvas) first).paint(new Phone.Screen());
        ((SplashCanvas) first).paint(new Phone.Screen());
    }

    @Test
    public void menuFollowsTheSplashAndTitleInTheLocalesLanguage() {
        assertTrue(first instanceof SplashCanvas);
        Phone.waitFor(() -> Phone.current() instanceof MenuCanvas);
        Phone.Screen title = new Phone.Screen();
        ((SplashCanvas) first).paint(title);
        // Once the title has moved on to the menu, painting the splash again draws only the
        // loading text.
        assertEquals(Arrays.asList("loading.."), title.texts);
        assertTrue(Phone.screen().shows("NYT SPIL"));
        assertTrue(Phone.started(MidiPlayer.soliPlayer));
    }

    @Test
    public void theLastItemEndsTheMidlet() {
        Object yatzy = Phone.midlet();
        // The sixth menu item ends the MIDlet; the test waits until MicroEmulator stops reporting
        // the same MIDlet.
        Phone.menu(5);
        Phone.waitFor(() -> Phone.midlet() != yatzy);
        assertNotSame(yatzy, Phone.midlet());
    }
}
