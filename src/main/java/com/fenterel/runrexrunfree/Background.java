/*
 * update moves bgX and absX by speedX on each call. When bgX reaches minus the background width,
 * bgX jumps two widths ahead, behind the other strip.
 */
package com.fenterel.runrexrunfree;

/**
 * One of the two scrolling background images. bgX is where it is drawn and wraps ahead so the two
 * images keep tiling; absX is the distance it has moved and never wraps.
 */
public class Background
{
	private int bgX, bgY, speedX, absX;

	public Background(int x, int y)
	{
		bgX = x;
		bgY = y;
		absX = x;
		speedX = 0;
	}

	public void update()
	{
		bgX += speedX;
		absX += speedX;
		// Once wholly off the left, it moves ahead of the other image.
		if (bgX <= -Assets.background.getWidth())
		{
			bgX += Assets.background.getWidth() * 2;
		}
	}

	public int getBgX()
	{
		return bgX;
	}

	public int getBgY()
	{
		return bgY;
	}

	public int getSpeedX()
	{
		return speedX;
	}

	public int getAbsX()
	{
		return absX;
	}

	public void setBgX(int bgX)
	{
		this.bgX = bgX;
	}

	public void setBgY(int bgY)
	{
		this.bgY = bgY;
	}

	public void setSpeedX(int speedX)
	{
		this.speedX = speedX;
	}

	public void setAbsX(int absX)
	{
		this.absX = absX;
	}
}
