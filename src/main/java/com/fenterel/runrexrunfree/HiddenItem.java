/*
 * Collectible that scrolls at five times the background speed. When the dog's hit boxes touch its
 * centred rectangle, it adds scoreValue times difficulty to the score and plays a sound. The dead
 * flag limits collection to once, and the wide tileCollision test runs first.
 */
package com.fenterel.runrexrunfree;

import android.graphics.Rect;

import com.fenterel.framework.implementation.AndroidGame;

public class HiddenItem extends Entity{
	public static int WIDTH = Assets.hiddenItem.getWidth();
	public static int HEIGHT = Assets.hiddenItem.getHeight();
	public Rect r;
	private int scoreValue;

	public HiddenItem(int posX, int posY, int scoreValue) {
		setPosX(posX);
		setPosY(posY);
		setDead(false);
		this.scoreValue = scoreValue;
		r = new Rect(0, 0, 0, 0);
	}

	public void update() {
		posX = posX + speedX;
		speedX = 5 * bg1.getSpeedX();
		posY = posY + speedY;
		r.set((posX - (WIDTH / 2)), (posY - (HEIGHT / 2)), (posX + (WIDTH / 2)), (posY + (HEIGHT / 2)));
		
		if(Rect.intersects(r, Dog.tileCollision))
			checkCollision();
	}
	
	private void checkCollision()
	{
		if((Rect.intersects(r, Dog.rectTop) || Rect.intersects(r, Dog.rectBot)) && !(isDead()))
		{
			setDead(true);
			GameScreen.score = GameScreen.score + (scoreValue * GameScreen.difficulty);
			Assets.hiddenCollect.play(AndroidGame.CURRENT_VOL);
		}
	}
}
