/*
 * Enemy that scrolls with the level while drifting toward the dog one pixel per update on each
 * axis, killing the dog on contact and adding score when shot down. Each update runs follow to
 * choose movement, then moves, then rebuilds its centred hit box and tests it against the dog's
 * shared rectangles.
 */
package com.fenterel.runrexrunfree;

import android.graphics.Rect;

import com.fenterel.framework.implementation.AndroidGame;

public class EvilBird extends Entity
{
	public static int WIDTH = Assets.evilBird1.getWidth(), HEIGHT = Assets.evilBird1.getHeight();
	/**
	 * Set after the Entity constructor runs, so GameScreen must already hold the dog when a bird
	 * is built.
	 */
	private Dog dog = GameScreen.getDog();
	public Rect r;
	private int movementSpeed, scoreValue, health;

	public EvilBird(int posX, int posY, int health, int scoreValue){
		setPosX(posX);
		setPosY(posY);
		setHealth(health);
		setDead(false);
		setScoreValue(scoreValue);
		r = new Rect(0, 0, 0, 0);
	}

	public void update()
	{
		follow();

		// Position moves by the previous update's speed before the new one is computed, so changes
		// show one frame late. Example: background speed -2 while chasing right gives 1 + 5 * -2 =
		// -9.
		posX = posX + speedX;
		speedX = movementSpeed + (5 * bg1.getSpeedX());

		posY = posY + speedY;
		r.set((posX - (WIDTH / 2)), (posY - (HEIGHT / 2)), (posX + (WIDTH / 2)), (posY + (HEIGHT / 2)));

		if(Rect.intersects(r, Dog.tileCollision))
			checkCollision();
	}

	private void checkCollision()
	{
		if(Rect.intersects(r, Dog.rectTop) || Rect.intersects(r, Dog.rectBot))
		{
			dog.die();
		}
	}	

	// Movement
	public void follow()
	{
		// x movement
		if(posX < -95 || posX > 810)
		{
			movementSpeed = 0;
		} 
		else 
		{
			if(Math.abs(dog.getPosX() - posX) < 5)
			{
				movementSpeed = 0;
			}
			else if (dog.getPosX() >= posX)
			{
				movementSpeed = 1;
			}
			else
			{
				movementSpeed = -1;
			}
		}
		// y movement
		if(Math.abs(dog.getPosX() - posX) < 800)
		{
			if((dog.getPosY() > posY) && !dog.isJumping())
			{
				speedY = 1;
			} 
			else if ((dog.getPosY() < posY) && !dog.isJumping())
			{
				speedY = -1;
			} 
			else if (dog.getPosY() == posY)
			{
				speedY = 0;
			}
		} 
		else
		{
			speedY = 0;
		}
	}
	
	public void hurt()
	{
		health--;
		// The dead check keeps several hits in one frame from scoring more than once.
		if(health <= 0 && !isDead())
			die();
	}

	public void die()
	{
		setDead(true);
		GameScreen.score = GameScreen.score + (scoreValue * GameScreen.difficulty);
		Assets.explode.play(AndroidGame.CURRENT_VOL);
	}
	
	public int getHealth()
	{
		return health;
	}

	public void setHealth(int health)
	{
		this.health = health;
	}

	public int getScoreValue()
	{
		return scoreValue;
	}

	public void setScoreValue(int scoreValue)
	{
		this.scoreValue = scoreValue;
	}
}
