package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * This class represents the pointer arrow drawn below the currently
 * selected die.
 */
public class ArrowCursor {
    
    /**
     * Image of cursor
     */
    private Image arrowImage;
    /**
     * Position:  left
     */
    private int x;
    /**
     * Position:  top
     */    
    private int y;
    
    /**
     * The width of the cursor image
     */
    public static int arrowWidth;
    /**
     * The height of the cursor image
     */    
    public static int arrowHeight;
    
    private final String imagePath = "/arrow.png";
    
    /**
     * 18 equals the die image height, so the arrow starts just below the die.
     */
    private final int dropOffset = 18;
    
    /**
     * Half the 18 px die width, so the arrow is centred under the die.
     */
    private final int centerX = 9;
    
    /**
     * Creates a new instance of Cursor, loading the image in the process
     */
    public ArrowCursor() {
        try {
            arrowImage = Image.createImage(imagePath);
        }
        catch (IOException ioe) {
            System.out.println ("pic error, hand");
        }
        // If arrow.png fails to load, arrowImage stays null and these lines throw
        // NullPointerException. Every instance overwrites the static sizes.
        arrowWidth = arrowImage.getWidth();
        arrowHeight = arrowImage.getHeight();
    }
    
    /**
     * Paints the cursor/arrow below the current die
     * @param g Graphics object
     */    
    public void paintArrow(Graphics g) {
        // Example: die at x=40 and arrow 10 px wide gives 40 + 9 - 5 = 44.
        this.x=GameCanvas.currentDie.x + centerX - arrowImage.getWidth() / 2;
        this.y = GameCanvas.currentDie.y + dropOffset;
        g.drawImage(arrowImage, x, y, Graphics.TOP | Graphics.LEFT);
    }
    
}
