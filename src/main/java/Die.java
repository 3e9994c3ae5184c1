/*
 * Holds one die's face value, held flag and screen position; roll leaves held dice alone, and draw
 * picks the face picture from static image arrays that must be filled before any die is drawn.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Die {

    public int x;
    public int y;
    private int index;
    private int value;
    /**
     * Indexed by face value minus one, so slot 0 shows a one and slot 5 a six, covering the 1..6
     * range that Game.rollDie returns.
     */
    public static Image[] heldImages = new Image[6];
    public static Image[] rollingImages = new Image[6];
    private final int highlightColor = 0xff0000;

    private final int minValue = 0;
    public boolean held = false;



    public Die(int index, int value) {
        this.index = index;
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public String toString() {
        return index + ", " + value;
    }

    public void roll() {
        if (!held) {
            value = Game.rollDie();
        }
    }

    public void toggleHeld() {
        held = !held;
    }

    public void release() {
        if (held) {
            held = false;
        }
    }

    public void draw(Graphics g) {
        // A held die is drawn from heldImages, any other die from rollingImages.
        if (held) {
            g.drawImage(heldImages[value - 1], x, y, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(rollingImages[value - 1], x, y, Graphics.TOP | Graphics.LEFT);
        }
    }
}
