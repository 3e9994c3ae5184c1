/*
 * Draws a full-screen main menu over a background image and moves a red highlight through the menu
 * item list with the up and down keys. A select key then runs the Yatzy action for the highlighted
 * position. keyPressed changes selected and always repaints, and paint reads selected to choose
 * which entry to draw in red.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class MenuCanvas extends Canvas{

	private int width, height;
	private Yatzy game;
	/**
	 * Index of the highlighted item, kept by keyPressed between 0 and the menu item count minus
	 * one.
	 */
	private int selected = 0;
	public int top=30;
	public int lineHeight = 15;
	private String title="",subtitle="";
	
	public MenuCanvas(Yatzy game) {
		setFullScreenMode(true);
		this.game = game;
		
		width = getWidth();
		height = getHeight();
	}

	public void paint(Graphics g) {
		int y=top;
		int x = width/2;

		//center the menu texts
		Language.setBoldFont(g);
		
		g.drawImage(Language.menuImage,0,0,g.TOP|g.LEFT);
		//to print on the menu page
		g.drawString(title, 2,10, g.TOP|g.LEFT);
		g.drawString(subtitle, 2,25, g.TOP|g.LEFT);

		String[] menuList = Language.getMenuItems();
		// Items are stacked lineHeight pixels apart starting at top and centered on x; the color
		// goes back to black after each item, so only the selected entry is red.
		for(int i=0; i<menuList.length; i++){
			if(selected==i)
			g.setColor(0xff0000);
			g.drawString(menuList[i], x, y, g.TOP|g.HCENTER);
			
			y+=lineHeight;
			g.setColor(0x000000);
		}
	}

	public void keyPressed(int k){

		switch (k){
		case -1: // keyUp
		case UP:
			if(selected > 0)
				selected--;
			break;

		case -2: // keyDown
		case DOWN:
			if(selected < Language.getMenuItems().length-1)
				selected++;
			break;

		// All these codes open the selected item.
		case KEY_NUM5:
		case 20:
		case -5:
		case -6:
		case -7:
			activateSelected();
			break;
		}
		repaint();
	}

	/**
	 * Actions are bound to positions rather than labels: position 0 refreshes the game before
	 * showing it, while position 1 shows the current game unchanged.
	 */
	private void activateSelected(){
   	    switch (selected){
	    //NEW GAME
	    case 0:
			game.refreshGame();	
			game.showGame();							
			break;
		//RETURN TO GAME	
		case 1:
			game.showGame();
			break;
		//HELP
		case 2:
			game.showHelp();
			break;
        //CREDITS
		case 3:			
			game.showCredits();
			break;
		//SETTINGS
		case 4:			
		    game.showSettings();
			break;
		//QUIT
		case 5:
			game.quit();
			break;
		}		
	}
}//end of MenuCanvas
