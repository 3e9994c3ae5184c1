/*
 * Cuts a horizontal image strip into equal-width frame images once, at construction, then draws
 * one of them at the inherited sprite position through Nokia DirectGraphics. nextFrame steps the
 * frame index forward and wraps it, and setCurrentFrame sets it directly.
 */
package dk.symerex.microedition.gameNokia;

import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class FrameAnimation extends Sprite {
	Image strip;
	int frameWidth, frameHeight, frameCount;
	int currentFrame = 0;
	Image[] frames;
	public FrameAnimation(Image strip, int frameWidth, int frameHeight)
	{
		this.strip = strip;
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;

		// Integer division drops any leftover columns, e.g. a 100-pixel strip with 32-pixel frames
		// yields 3 frames.
		frameCount = strip.getWidth() / frameWidth;

		frames = new Image[frameCount];

		buildFrames();
	}
	// Cuts the horizontal strip into one image per frame
	private void buildFrames()
	{
		for (int i=0; i<frameCount; i++) {
			frames[i] = DirectUtils.createImage(frameWidth, frameHeight, 0xFF0000);
			
			DirectGraphics imgGfx = DirectUtils.getDirectGraphics(frames[i].getGraphics());
			// The negative x offset shifts the strip left so that frame i's slice lands at the
			// origin, e.g. frame 2 of width 32 draws at -64.
			imgGfx.drawImage(strip, -i*frameWidth, 0, Graphics.LEFT | Graphics.TOP, 0);
		}
		setCurrentFrame(currentFrame);
	}
	public void setCurrentFrame(int frameNum)
	{
		this.currentFrame = frameNum;
	}
	public void nextFrame()
	{
		if(currentFrame < frameCount-1)
			currentFrame++;
		else
			currentFrame = 0;
	}
	public void draw(Graphics g)
	{
		DirectGraphics imgGfx = DirectUtils.getDirectGraphics(g);
		imgGfx.drawImage(frames[currentFrame], posX, posY, Graphics.LEFT | Graphics.TOP, 0);
	}
}
