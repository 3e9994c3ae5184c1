/*
 * Shows a scrolling list of text lines (help or credits, as passed to setLines) centred on the
 * background, with a top band and a footer holding the back label. paint works out how far the
 * text may scroll and draws the lines shifted by offset. It then redraws the background inside the
 * top and bottom bands, so lines scrolled into them are covered. keyPressed moves offset one line
 * at a time or returns to the menu.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class HelpCanvas extends Canvas {

    private Yatzy app;
    private int w, h;
    /**
     * Vertical shift of the text: 0 shows the first line, and it drops by lineHeight per scroll
     * step down without going above 0.
     */
    private int offset = 0;
    private int vel = 10;
    private int top = 15;
    private int lineHeight = 12;
    /**
     * Lowest value offset may pass, recomputed by paint; it stays 0 when all lines fit.
     */
    private int scroll;

    int footer;
    private String[] lines;

    public HelpCanvas(Yatzy app) {
        this.setFullScreenMode(true);
        w = Fonts.screenWidth;
        h = Fonts.screenHeight;
        this.app = app;
        footer = 15;
        top = 30;
        h = 208;

    }

    /**
     * Resets the scroll position so each newly shown text starts at its first line.
     */
    public void setLines(String[] lines) {
        offset = 0;
        scroll = 0;
        this.lines = lines;
    }

    public void paint(Graphics g) {
        g.drawImage(Resources.blockImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        if (lines.length * lineHeight > (h - top - footer)) {
            // Example: the 25 English help lines take 300 pixels against h 208, so scroll = -(300
            // - 208) - 36 = -128. Steps of 12 from 0 then let offset reach -132.
            scroll = -1 * (lines.length * lineHeight - h) - 3 * lineHeight;
        }

        Resources.useMediumFont(g);
        int tmpoffset = top + offset;
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], this.getWidth() / 2, tmpoffset, Graphics.TOP | Graphics.HCENTER);
            tmpoffset += lineHeight;
        }

        // Redraws the background only inside the top band and then the footer band, hiding lines
        // scrolled under them before the back label is drawn.
        g.setClip(0, 0, this.getWidth(), top);
        g.drawImage(Resources.blockImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setClip(0, this.getHeight() - footer, this.getWidth(), footer);
        g.drawImage(Resources.blockImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(0x000000);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.drawString(Resources.getBackLabel(), 1, this.getHeight() - footer, Graphics.TOP | Graphics.LEFT);
    }

    protected void sizeChanged(int w, int h) {
    }

    public void showNotify() {
    }

    /**
     * Compares the key code directly, without getGameAction. Soft-key and select codes return to
     * the menu; the down and up groups move offset one line within scroll and 0.
     */
    public void keyPressed(int keyc) {
        switch (keyc) {
            case -7:
            case -6:
            case 21:
            case 22:
                app.showMenu();
                break;
            case -5:
            case KEY_NUM5:
                app.showMenu();
                break;
            case -2:
            case DOWN:
            case KEY_NUM8: // scroll down
                if (offset > scroll) {
                    offset += -1 * lineHeight;
                }
                break;
            case -1:
            case UP:
            case KEY_NUM2: // scroll up
                if (offset < 0) {
                    offset += lineHeight;
                }
                break;
        }
        repaint();
    }

}
