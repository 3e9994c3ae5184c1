/*
 * Loads the arrow picture once and draws it beneath whichever die GameCanvas.currentDie points to,
 * publishing the picture's size in static fields.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ArrowCursor {
    private Image arrowImage;
    private final String arrowPath = "/arrow.png";
    private int arrowX;
    private int arrowY;
    /**
     * Set only by the constructor, so these stay 0 until an ArrowCursor has been built.
     */
    public static int arrowWidth;
    public static int arrowHeight;
    private final int offsetY = 25;
    private final int offsetX = 12;


    public ArrowCursor(){
    try {
            arrowImage = Image.createImage(arrowPath);
    } catch (IOException ex) {
            System.out.println("pic error, hand");
    }
        arrowWidth = arrowImage.getWidth();
        arrowHeight= arrowImage.getHeight();
        

    }

    public void draw(Graphics g){
    // centered horizontally under the current die
    arrowX=GameCanvas.currentDie.x+offsetX-(arrowImage.getWidth()/2);
    // The top edge sits 25 pixels below the die's top; across, a die at x=25 with a 10-pixel-wide
    // arrow gives arrowX = 25 + 12 - 5 = 32.
    arrowY=GameCanvas.currentDie.y+offsetY;
    g.drawImage(arrowImage, arrowX, arrowY, Graphics.TOP | Graphics.LEFT);


    }
}
