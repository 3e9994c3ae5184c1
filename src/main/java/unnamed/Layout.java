package unnamed;

import javax.microedition.lcdui.Font;

/**
 * Holds the shared small plain system font used for on-screen text, and the screen size.
 */
public class Layout {

    public static Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static int screenWidth;
    public static int screenHeight;
}
