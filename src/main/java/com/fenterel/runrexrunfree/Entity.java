/*
 * Base state for moving game objects: position, speed and a dead flag, with the two scrolling
 * backgrounds fetched from GameScreen when the object is built. GameScreen must already hold its
 * backgrounds before any entity is created, and subclasses read bg1's speed to scroll in step with
 * the level.
 */
package com.fenterel.runrexrunfree;

public class Entity 
{
	public Background bg1, bg2;
	public int posX, posY, speedX, speedY;
	public boolean isDead;

	public Entity()
	{
		bg1 = GameScreen.getBg1();
		bg2 = GameScreen.getBg2();
	}

	// Setters and getters
	public int getPosX()
	{
		return posX;
	}

	public int getSpeedX()
	{
		return speedX;
	}

	public int getPosY()
	{
		return posY;
	}

	public int getSpeedY()
	{
		return speedY;
	}

	public Background getBg1()
	{
		return bg1;
	}

	public Background getBg2()
	{
		return bg2;
	}

	public void setPosX(int posX)
	{
		this.posX = posX;
	}

	public void setSpeedX(int speedX)
	{
		this.speedX = speedX;
	}

	public void setPosY(int posY)
	{
		this.posY = posY;
	}

	public void setSpeedY(int speedY)
	{
		this.speedY = speedY;
	}

	public void setBg1(Background bg1)
	{
		this.bg1 = bg1;
	}

	public void setBg2(Background bg2)
	{
		this.bg2 = bg2;
	}

	public boolean isDead()
	{
		return isDead;
	}

	public void setDead(boolean isDead)
	{
		this.isDead = isDead;
	}
}
