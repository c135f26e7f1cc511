package com.fenterel.runrexrunfree;

import android.graphics.Rect;

public class Bullet extends Entity 
{
	/**
	 * Read once, when the class first loads, so Assets.bone must already be assigned by then.
	 */
	public static int WIDTH = Assets.bone.getWidth();
	public static int HEIGHT = Assets.bone.getHeight();
	private Rect r;

	public Bullet(int startX, int startY) 
	{
		posX = startX;
		posY = startY;
		speedX = 7;
		isDead = false;
		r = new Rect(0, 0, 0, 0);
	}

	public void update() 
	{	
		posX = posX + speedX;
		r.set(posX, posY, posX + WIDTH, posY + HEIGHT);

		// If bullet is offscreen, set it to dead.  The usable right edge is at 730
		if (posX > GameScreen.RHS_BUTTONX){
			isDead = true;
			// r becomes null here. The two checks below are skipped in the same update, because
			// both need posX <= 730.
			r = null;
		}

		// If bullet is onscreen check if it collides with evil bird
		if(posX <= GameScreen.RHS_BUTTONX - EvilBird.WIDTH){
			checkEnemyCollision();
		}

		// If bullet is onscreen check is bullet collides with block
		if(posX <= GameScreen.RHS_BUTTONX){
			checkWallCollision();
		}
	}

	private void checkEnemyCollision()
	{
		int i;
		// There is no break, so one bullet can hurt every bird it overlaps in the same frame.
		for(i = 0; i < GameScreen.birds.size(); i++){
			if(Rect.intersects(r, GameScreen.birds.get(i).r)){
				isDead = true;
				GameScreen.birds.get(i).hurt();
			}
		}
	}

	private void checkWallCollision(){
		int i;
		for(i = 0; i < GameScreen.tilearray.size(); i++){	
			// Tiles of type 0 and 9 never stop a bullet.
			if(GameScreen.tilearray.get(i).type != 0 && GameScreen.tilearray.get(i).type != 9){	
				if(Rect.intersects(r, GameScreen.tilearray.get(i).r)){
					isDead = true;
				}
			}
		}
	}
}
