/*
 * Shows a list of text lines centred on a full-screen canvas over the block background image, and
 * scrolls them one line at a time. setLines must run before the first paint, because paint walks
 * the lines; it resets the scroll and works out how far up the list may move. keyPressed either
 * changes offset or returns through Yatzy.showMenu. paint draws the lines at top plus offset, then
 * draws the top and footer bands again so scrolled text is hidden there, and puts the back label
 * in the footer.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Help and credits screen: the lines are centred and scrolled with 2/8 (or up/down).
 */
public class AboutCanvas extends Canvas {

    private Yatzy yatzy;
    public int width, height;
    public int top = 15;
    public int lineHeight = 12;
    public int footer = 15;
    /**
     * Zero or negative: the first line is drawn at top + offset, so a negative value moves the
     * list up.
     */
    private int offset = 0;
    private int lowestOffset = 0;
    private String lines[];

    public AboutCanvas(Yatzy yatzy) {
        super.setFullScreenMode(true);
        this.yatzy = yatzy;
        // SplashCanvas stored the screen size here.
        this.width = Layout.screenWidth;
        this.height = Layout.screenHeight;
    }

    public void setLines(String lines[]) {
        this.lines = lines;
        // A new list starts unscrolled. On a 128-pixel-high screen the bound below is min(0, 128 -
        // 15 - 15 - 12n) for n lines: ten lines give -22, and a list that fits gives 0, which
        // blocks scrolling down.
        offset = 0;
        // Scrolling stops when the last line stands just above the back label.
        lowestOffset = Math.min(0, this.height - this.footer - this.top - lines.length * this.lineHeight);
    }

    public void paint(Graphics g) {
        g.drawImage(Language.blockImage, 0, 0, Graphics.LEFT | Graphics.TOP);
        Language.setBoldFont(g);
        int y = this.top + offset;
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], this.width / 2, y, Graphics.TOP | Graphics.HCENTER);
            y += this.lineHeight;
        }

        // The background is drawn again over the top and the footer, so lines scroll out there.
        g.setClip(0, 0, this.width, this.top);
        g.drawImage(Language.blockImage, 0, 0, Graphics.LEFT | Graphics.TOP);
        // The clip stays on the footer band for the label drawn below, so the label shows only
        // inside that band.
        g.setClip(0, this.height - this.footer, this.width, this.footer);
        g.drawImage(Language.blockImage, 0, 0, Graphics.LEFT | Graphics.TOP);
        g.setColor(0x000000);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.drawString(Language.getBackLabel(), 1, this.height - this.footer, Graphics.TOP | Graphics.LEFT);
    }

    public void keyPressed(int keyCode) {
        switch (keyCode) {
            // back keys
            case -7:
            case -6:
            case -5:
            case 20:
            case 21:
            case 22:
            case KEY_NUM5:
                this.yatzy.showMenu();
                break;
            case -2:
            case DOWN:
            case KEY_NUM8:
                // The check comes before the step, so offset can end below lowestOffset by less
                // than one line: with -22 it goes 0, -12, -24 and then stops.
                if (offset > lowestOffset) {
                    offset -= this.lineHeight;
                }
                break;
            case -1:
            case UP:
            case KEY_NUM2:
                // Scrolling up stops at zero, where the first line sits at top.
                if (offset < 0) {
                    offset += this.lineHeight;
                }
                break;
        }
        // Every key repaints, whether or not the switch handled it.
        repaint();
    }
}
