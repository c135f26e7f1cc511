/*
 * Models the player's dog. Each update scrolls the two backgrounds, moves the dog, applies gravity
 * or a pending jump, clamps it or kills it at the screen edges, and rebuilds the hit boxes. Jump
 * and boost only set flags that the next update acts on, while shoot spawns a bullet right away.
 * The collision rectangles are static, so birds and hidden items test against the one current dog
 * without holding a reference.
 */
package com.fenterel.runrexrunfree;

import android.graphics.Rect;

import com.fenterel.framework.implementation.AndroidGame;

public class Dog extends Entity
{
	public static final int WIDTH = Assets.dog1.getWidth(), HEIGHT = Assets.dog1.getHeight();
	/**
	 * tileCollision is the body grown by one tile on every side, a cheap first test that other
	 * entities run before the exact rectTop and rectBot checks.
	 */
	public static Rect rectTop = new Rect(0, 0, 0, 0), rectBot = new Rect(0, 0, 0, 0), tileCollision = new Rect(0, 0, 0, 0);
	private int lives, difficulty, boostCount;
	private boolean jumping, boosting, hitting;
	/**
	 * These are static and each constructor sets them; a difficulty other than 1, 2 or 3 leaves
	 * JUMPSPEED at whatever it held before.
	 */
	private static int MOVESPEED, JUMPSPEED;

	public Dog(int posX, int posY, int lives, int difficultySelected)
	{
		setPosX(posX);
		setPosY(posY);
		setSpeedX(speedX);
		setSpeedY(speedY);
		setLives(lives);
		difficulty = difficultySelected;
		jumping = false;
		isDead = false;
		boosting = false;
		hitting = false;
		boostCount = 0;
		MOVESPEED = 5 * difficulty;
		if (difficulty == 1)
			JUMPSPEED = -13;
		if (difficulty == 2)
			JUMPSPEED = -17;
		if (difficulty == 3) 
			JUMPSPEED = -21;
	}


	public void update()
	{
		if(boosting)
		{
			boostCount++;
			if (boostCount <= 20)
			{
				// Example at difficulty 2: MOVESPEED is 10, so the backgrounds scroll at -7 while
				// boosting against -2 normally, for 20 updates per boost.
				bg1.setSpeedX(((-MOVESPEED / 5) - 5));
				bg2.setSpeedX(((-MOVESPEED / 5) - 5));
				posX += speedX;
			}
			else if (boostCount > 20)
				boosting = false;
		}	
		else
		{
			bg1.setSpeedX((-MOVESPEED / 5));
			bg2.setSpeedX((-MOVESPEED / 5));
			posX += speedX; 
		}

		// Moves the dog right until it reaches x = 250, unless it is hitting something
		if ((posX < 250 && hitting == false))
			speedX = 5;
		else 
			speedX = 0;

		// A pending jump replaces the vertical speed once and clears itself. Otherwise speed grows
		// by the difficulty each update, so harder levels fall faster.
		if (jumping == false)
			speedY += difficulty;
		else 
		{
			speedY = JUMPSPEED;
			jumping = false;
		}

		posY = posY + speedY;

		if (posY < 0)
			posY = 0;

		if (posX + speedX >= 800)
			posX = 750;

		if (posX < 0) 
			die();

		if (posY > (480 - Tile.TILE_SIZE) )
			die(); // if hits ground, dies

		rectTop.set((posX - (WIDTH / 2)), (posY - (HEIGHT / 2)), (posX + (WIDTH / 2)), posY);
		// rectTop covers the upper half of the sprite and rectBot the lower half plus 2 pixels.
		rectBot.set(rectTop.left, posY, rectTop.right, (rectTop.top + (HEIGHT + 2)));
		tileCollision.set((rectTop.left - Tile.TILE_SIZE), (rectTop.top - Tile.TILE_SIZE), (rectTop.right + Tile.TILE_SIZE), (rectBot.bottom + Tile.TILE_SIZE));
	}

	public void jump()
	{
		if (!jumping)
		{
			jumping = true;
			Assets.jump.play(AndroidGame.CURRENT_VOL);
			setHitting(false);
		}
	}

	public void shoot()
	{
		GameScreen.bullets.add(new Bullet(posX, posY - 25));
		Assets.shoot.play(AndroidGame.CURRENT_VOL);
	}

	public void boost()
	{
		if(!boosting)
		{
			boostCount = 0;
			boosting = true;
			Assets.boost.play(AndroidGame.CURRENT_VOL);
		}
	}

	// Kills the dog
	public void die(){
		isDead = true;
		Assets.die.play(AndroidGame.CURRENT_VOL);
	}

	// Getters and setters
	public boolean isJumping()
	{
		return jumping;
	}

	public void setJumping(boolean jumping)
	{
		this.jumping = jumping;
	}

	public int getLives()
	{
		return lives;
	}

	public void setLives(int lives)
	{
		this.lives = lives;
	}

	public boolean isBoosting()
	{
		return boosting;
	}

	public void setBoosting(boolean boosting)
	{
		this.boosting = boosting;
	}

	public boolean isHitting()
	{
		return hitting;
	}

	public void setHitting(boolean hitting)
	{
		this.hitting = hitting;
	}

	@Override
	public int getSpeedY()
	{
		return speedY;
	}
}
