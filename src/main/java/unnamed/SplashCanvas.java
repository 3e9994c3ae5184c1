package unnamed;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashCanvas extends Canvas {

	private boolean loading = false; 
	public int width, height;
	private Yatzy game;
	private Image splashImage, titleImage;
	public String titleImagePath;
	public SplashCanvas(Yatzy game) {
		setFullScreenMode(true);
		this.game = game;
		
		try {
			Yatzy.logMessage("pic");
			splashImage = Image.createImage("/clas_splash128x128.png");
			titleImagePath = "/titel_splash128x128.png";
		} 
		catch(IOException e){System.out.println("pic error, SplashCanvas image");}
		width = getWidth();
		height = getHeight();
	}//end of Splash
	
	public void showNotify(){
		// The screen size is stored in Layout, where other classes read it.
		Layout.screenWidth = getWidth();
		Layout.screenHeight = getHeight();
		width = Layout.screenWidth;
		height = Layout.screenHeight;
	}
	
	public void sizeChanged(int w, int h){
		Layout.screenWidth = getWidth();
		Layout.screenHeight = getHeight();
		width = Layout.screenWidth;
		height = Layout.screenHeight;
		repaint();
	}
	
	public void paint(Graphics g) {
		int x= 62;
		int y = 77;
		Language.setBoldFont(g);
		
		// The first paint shows the splash image, drops it to free memory and then starts the
		// delayed loading.
		if (!loading && splashImage != null){ 
	     g.drawImage(splashImage,0,0,g.TOP|g.LEFT);
	     Yatzy.logMessage("pic 1: " +Runtime.getRuntime().freeMemory());
		 ///////////////////delete!!!!!!! pic
	     splashImage = null;
	     System.gc();//gives idication to run grbg collector
	     Yatzy.logMessage("After pic 1: " +Runtime.getRuntime().freeMemory());
	     startLoading();
		 }//END IF
	    if (loading){
	     if (titleImage != null) {
	      g.drawImage(titleImage,0,0,g.TOP|g.LEFT);
	     }
		 g.drawString("loading..",x, y, g.TOP|g.LEFT);
		}//END 
	}//PAINT SPLASH
	
	private void startLoading(){
	  // TimerTask runs on the timer's thread after 3000 ms, not on the paint thread.
	  int delay = 3000;   // delay for 3 sec. 
      final Timer timer = new Timer();
      timer.schedule(new TimerTask(){
  
       public void run(){ 
        timer.cancel(); // this one run is the last, and the timer's thread ends with it
        loading = true;
        try {titleImage = Image.createImage(titleImagePath);}
        catch(IOException e){System.out.println("pic error, Splash image");}
        repaint();
        // Blocks until the second image has been painted, because titleImage is set to null right
        // after.
        serviceRepaints();
       
        Yatzy.logMessage("pic 2: " +Runtime.getRuntime().freeMemory());
        titleImage = null;
        System.gc();//gives idication to run grbg collector
        Yatzy.logMessage("After pic 2: " +Runtime.getRuntime().freeMemory());
	    Yatzy.logMessage("text");
        	
  	    // Language.init must run before createScreens builds the game screens.
  	    Language.init();
         
        Yatzy.logMessage("text ininT");
		
	    //----------------Create and display Yatzy Canvas
	    game.createScreens();}},
	    delay);   // end of TimerTask and Timer confi. 
	  }//end LoadImage 
	
}//end of Splash
