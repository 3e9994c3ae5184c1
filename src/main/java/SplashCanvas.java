/*
 * Shows a two-stage splash screen before the game starts. The first paint draws the splash image,
 * releases it and schedules a one-shot timer task. After three seconds that task switches to
 * loading mode, paints the title image with "loading..", releases it, loads shared resources and
 * starts the game. Screen size is copied into Fonts whenever the canvas is shown or resized.
 */
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashCanvas extends Canvas {

    int width, height;
    private Yatzy game;
    /**
     * Written by the timer thread and read by paint, so paints before the task runs never show the
     * loading text.
     */
    private boolean loading = false;
    private Image splashImage;
    private Image titleImage;
    /**
     * Only the path is kept here; the title image is created inside the timer task, after the
     * splash image has been released.
     */
    String titleImagePath;

    public SplashCanvas(final Yatzy midlet) {
        setFullScreenMode(true);
        game = midlet;
        try {
            splashImage = Image.createImage("/clas_splash176x220.png");
            titleImagePath = "/titel_splash176x220.png";
        } catch (IOException ex) {
            System.out.println("pic error, SplashCanvas image");
        }
        width = getWidth();
        height = getHeight();
    }

    public void showNotify() {//called whenever canvas becomes current display
        Fonts.screenWidth = getWidth();
        Fonts.screenHeight = getHeight();
        width = Fonts.screenWidth;
        height = Fonts.screenHeight;
    }

    public void sizeChanged(int w, int h) {
        Fonts.screenWidth = getWidth();
        Fonts.screenHeight = getHeight();
        width = Fonts.screenWidth;
        height = Fonts.screenHeight;
        repaint();
    }

    public void paint(Graphics graphics) {

        Resources.useTitleFont(graphics);
        // Fixed pixel position for the loading text; it does not follow width or height.
        int x = 85;
        int y = 87;

        // splashImage is nulled right after drawing, so this branch and startLoading run at most
        // once.
        if (!loading && splashImage != null) {
            graphics.drawImage(splashImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            Yatzy.log("pic 1: " + Runtime.getRuntime().freeMemory());
            splashImage = null;
            System.gc();
            Yatzy.log("After pic 1: " + Runtime.getRuntime().freeMemory());
            startLoading();//Start loading resources after the splash has been painted.
        }
        if (loading) {
            if (titleImage != null) {
                graphics.drawImage(titleImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            }
            graphics.drawString("loading..", x, y, Graphics.TOP | Graphics.LEFT);
        }

    }

    private void startLoading() {
        final Timer timer = new Timer();
        // Runs 3000 ms after the first splash paint.
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel(); // this one run is the last, and the timer's thread ends with it
                loading = true;
                try {
                    titleImage = Image.createImage(titleImagePath);
                } catch (IOException ex) {
                    System.out.println("pic error, Splash image");
                }
                repaint();//makes canvas show "Loading msg, before Runtime.gc()
                // Blocks until the paint has run, so titleImage is drawn before it is set to null
                // below.
                serviceRepaints();
                Yatzy.log("pic 2: " + Runtime.getRuntime().freeMemory());
                titleImage = null;
                System.gc();
                Yatzy.log("After pic 2: " + Runtime.getRuntime().freeMemory());
                Yatzy.log("text");
                Resources.loadResources();
                Yatzy.log("text ininT");
                game.startGame();
            }
        }, 3000);
    }
}
