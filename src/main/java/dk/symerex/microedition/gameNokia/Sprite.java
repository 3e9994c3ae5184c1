/*
 * Base for drawable objects that holds an x,y position set by setPosition.
 */
package dk.symerex.microedition.gameNokia;

public abstract class Sprite {
	protected int posX, posY;
	public void setPosition(int x, int y)
	{
		posX = x;
		posY = y;
	}
}
