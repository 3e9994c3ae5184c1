package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Represents a single die with index, value and held state
 */
public class Die {

     /**
     * Left position on canvas
     */
    public int x;

    /**
     * Top position on canvas
     */
    public int y;

    /**
     * Used only by toString.
     */
    private int index;    //0=leftmost die, 4=rightmost
    /**
     * Must stay 1-6, since paint uses value - 1 as an index into the six-image arrays.
     */
    private int value;    //face value, 1=a one etc.

    /**
     * static array of images   for dice that are on (selected)
     */
    public static Image[] onImages = new Image[6];

    /**
     * static array of images   for dice that are off (not selected)
     */
    public static Image[] offImages = new Image[6];

    /**
     * For possible use later - draw border color of die.
     */
    private final int highlightColor = 0xFF0000;
    private final int borderColor = 0x000000;

    /**
     * Indicates that die is held
     */
    public boolean held = false;

    /**
     * Creates a new die with the numeric value specified by value
     * @param index  which die in the row?   (0=leftmost)
     * @param value  numeric value of die (1 to 6)
     */
    public Die(int index, int value) {
        this.index = index;
        this.value = value;
        
    }

    /**
     * Returns value of this die
     * @return  the numeric value (1-6)
     */
    public int getValue() {
        return value;
    }
    /**
     * Returns a string representation containing the index and value
     * @return a string representing this die
     */
    public String toString() {
        return Integer.toString(this.index) + ", " + Integer.toString(this.value);
    }

    /**
     * Rolls this die.
     */
    public void roll() {
        // A held die keeps its value across rolls.
        if (!held) {
            this.value = Game.rollDie();
        }
    }

    /**
    * Toggles hold orientation of this die
    */
    public void toggleHeld() {
        held = !held;
    }

    /**
     * Un-holds this die
     */
    public void release() {
        if (held) {
            held = false;
        }
    }

    /**
     * Paints a die which is turned on or off
     */
    public void paint(Graphics g) {
        if (held) {
            // The arrays are filled by Language.loadImages; painting before then draws a null
            // image and throws.
            g.drawImage(onImages[value - 1], x, y, Graphics.TOP | Graphics.LEFT);
        }
        else {
            g.drawImage(offImages[value - 1], x, y, Graphics.TOP | Graphics.LEFT);
        }
    }
}
