/*
 * Shares a small plain system font and screen-size fields.
 */
import javax.microedition.lcdui.Font;

class Fonts {

    public static Font defaultFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    static int screenWidth;
    static int screenHeight;

}
