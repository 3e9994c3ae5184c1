package phone;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs a MIDlet in MicroEmulator without a window and plays it as a person would: keys, commands,
 * and the text that the current screen draws.
 */
public final class Phone {

    public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT1 = -6;
    public static final int KEY_0 = '0', KEY_5 = '5', KEY_8 = '8';

    private Phone() {
    }

    /** Starts MicroEmulator's headless host with the system class loader and these arguments. */
    public static void start(String... args) {
        System.setProperty("java.awt.headless", "true");
        String[] all = new String[args.length + 2];
        all[0] = "--appclassloader";
        all[1] = "system";
        System.arraycopy(args, 0, all, 2, args.length);
        Headless.main(all);
        waitFor(() -> midlet() != null && current() != null);
    }

    public static MIDlet midlet() {
        return MIDletBridge.getCurrentMIDlet();
    }

    public static Displayable current() {
        return Display.getDisplay(midlet()).getCurrent();
    }

    private static DisplayAccess access() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** Runs the task on the MIDlet's event thread after every event queued before this call. */
    private static void serially(Runnable task) {
        CountDownLatch done = new CountDownLatch(1);
        MIDlet midlet = midlet();
        // a screen set by an earlier event is shown by an event of its own, queued behind it
        Display display = Display.getDisplay(midlet);
        display.callSerially(() -> display.callSerially(() -> {
            task.run();
            done.countDown();
        }));
        // an ended MIDlet runs no more events
        waitFor(() -> done.getCount() == 0 || midlet() != midlet);
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void press(int... keys) {
        for (int key : keys) {
            DisplayAccess display = access();
            display.keyPressed(key);
            display.keyReleased(key);
            serially(() -> { });
        }
    }

    /** Leaves each screen the way a player does until the menu shows: Menu on the game, else a soft key. */
    public static void backToMenu(Class<?> menu, Class<?> game) throws Exception {
        while (!menu.isInstance(current())) {
            if (game.isInstance(current())) {
                command("Menu");
            } else {
                press(SOFT1);
            }
        }
    }

    public static boolean started(Player p) {
        return p.getState() == Player.STARTED;
    }

    /** Opens the menu's item, counted from the top. */
    public static void menu(int item) {
        press(UP, UP, UP, UP, UP);
        for (int i = 0; i < item; i++) {
            press(DOWN);
        }
        press(FIRE);
    }

    /** Moves the scoreboard's cursor from the first row to this one: 8 rows a column. */
    public static void scoreboardRow(int row) {
        if (row >= 8) {
            press(RIGHT);
        }
        for (int i = row % 8; i > 0; i--) {
            press(DOWN);
        }
    }

    /** Chooses the command with this label on the current screen, as its soft key does. */
    public static void command(String label) throws Exception {
        Displayable screen = current();
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        for (Object c : (Vector<?>) commands.invoke(screen)) {
            if (((Command) c).getLabel().equals(label)) {
                access().commandAction((Command) c, screen);
                serially(() -> { });
                return;
            }
        }
        throw new AssertionError("no command " + label + " on " + screen);
    }

    /** What the current screen draws now. */
    public static Screen screen() {
        Screen s = new Screen();
        serially(() -> access().paint(s));
        return s;
    }

    /** A Graphics that keeps the strings drawn on it and where they stand, and draws nothing else. */
    public static class Screen extends Graphics {
        public final List<String> texts = new ArrayList<>();
        private final List<Integer> ys = new ArrayList<>();

        public void drawString(String s, int x, int y, int anchor) {
            texts.add(s);
            ys.add(y);
        }

        public int y(String text) {
            return ys.get(texts.indexOf(text));
        }

        public boolean shows(String text) {
            return texts.contains(text);
        }

        public void drawImage(Image img, int x, int y, int anchor) {
            img.getWidth(); // a phone's Graphics throws NullPointerException for no image
        }

        public void drawRegion(Image img, int xs, int ys, int w, int h, int t, int x, int y, int a) {
        }

        public void fillRect(int x, int y, int w, int h) {
        }

        public void setClip(int x, int y, int w, int h) {
        }

        public void setColor(int rgb) {
        }

        public void setFont(Font font) {
        }
    }
}
