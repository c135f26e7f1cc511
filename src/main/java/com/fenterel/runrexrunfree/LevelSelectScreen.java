/*
 * Menu screen for choosing the level, difficulty and sound setting before starting a GameScreen.
 * update turns each touch event into either a horizontal swipe across the middle area or a press
 * and release of a button. Press flags set on touch down only choose the highlighted images in
 * paint, and the action itself happens on touch up. Levels range from 1 to the game's highest
 * reached level, and difficulty cycles through 1, 2 and 3.
 */
package com.fenterel.runrexrunfree;

import com.fenterel.framework.Game;
import com.fenterel.framework.Graphics;
import com.fenterel.framework.Input;
import com.fenterel.framework.Screen;
import com.fenterel.framework.implementation.AndroidGame;

import java.util.List;

public class LevelSelectScreen extends Screen
{
	/**
	 * Press flags are 0 or 1. They choose the pressed images in paint and are set on touch down
	 * over a button and cleared on the next touch up.
	 */
	private int selectedLevel, newX, oldX, difficulty, noisePress, difficultyPress, rightPress, leftPress, startPress;

	public LevelSelectScreen(Game game, int selectedLevel, int difficulty) 
	{
		super(game);
		this.selectedLevel = selectedLevel;
		newX = 0;
		oldX = 0;
		noisePress = 0;
		difficultyPress = 0;
		rightPress = 0;
		leftPress = 0;
		startPress = 0;
		this.difficulty = difficulty;
	}

	@Override
	public void update(float deltaTime) 
	{
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();

		for(int i = 0; i < touchEvents.size(); i++)
		{
			Input.TouchEvent event = touchEvents.get(i);
			
			// swipe between the arrows changes the level
			if(inBounds(event, Assets.leftArrow.getWidth(), 0, 800 - Assets.leftArrow.getWidth() - Assets.rightArrow.getWidth(), 350))
			{
				if(event.type == Input.TouchEvent.TOUCH_DOWN)
				{
					oldX = event.x;
					newX = event.x;
				}
				if(event.type == Input.TouchEvent.TOUCH_UP)
				{
					newX = event.x;
					// Example: down at 300 and up at 360 is a 60 pixel move right, past the 50
					// pixel threshold, so the next level shows. Moves of 50 or less change
					// nothing, so plain taps leave the level alone.
					if(newX > (oldX + 50))
					{
						// Capped at the highest level the game reports, so unreached levels can't
						// be chosen.
						if(selectedLevel < game.getHighestLevel())
							selectedLevel++;
					}
					else if (newX < (oldX - 50))
					{
						if(selectedLevel > 1)
							selectedLevel--;
					}
				}
			}
			else if(event.type == Input.TouchEvent.TOUCH_DOWN)
			{
				// A touch that goes down outside the area is measured from there, not from an earlier touch.
				oldX = event.x;
			}

			// touch down
			if(event.type == Input.TouchEvent.TOUCH_DOWN)
			{
				// start button
				if(inBounds(event, 400 - (Assets.box.getWidth() / 2), 350, Assets.box.getWidth(), Assets.box.getHeight()))
				{
					startPress = 1;
					game.vibrate(50);
				}
				
				// left arrow
				if(inBounds(event, 0, (240 - (Assets.leftArrow.getHeight() / 2)), Assets.leftArrow.getWidth(), Assets.leftArrow.getHeight()))
				{
					leftPress = 1;
					game.vibrate(50);
				}
				//right arrow
				if(inBounds(event, (800 - Assets.rightArrow.getWidth()), (240 - (Assets.leftArrow.getHeight() / 2)), Assets.leftArrow.getWidth(), Assets.leftArrow.getHeight()))
				{
					rightPress = 1;
					game.vibrate(50);
				}
				
				// easy, medium, or hard difficulty selection button
				if(inBounds(event, 465, 220, Assets.easy.getWidth(), Assets.easy.getHeight()))
				{
					difficultyPress = 1;
					game.vibrate(50);
				}

				// volume button select
				if(inBounds(event, 0, (480 - (Assets.noiseButton.getHeight() + AndroidGame.AD_HEIGHT)), Assets.noiseButton.getWidth(), Assets.noiseButton.getHeight()))
				{
					noisePress = 1;
					game.vibrate(50);
				}
			}

			// touch up
			if(event.type == Input.TouchEvent.TOUCH_UP)
			{
				// Every highlight clears on any release. Each button then acts only if the finger
				// lifts inside it, so a press dragged off a button cancels it and one dragged onto
				// another button triggers that one.
				noisePress = difficultyPress = rightPress = leftPress = startPress = 0;
				// start button
				if(inBounds(event, 400 - (Assets.box.getWidth() / 2), 350, Assets.box.getWidth(), Assets.box.getHeight()))
				{
					startPress = 0;
					// Starts play with the level and difficulty currently shown.
					game.setScreen(new GameScreen(game, selectedLevel, difficulty));
				}

				// left arrow
				if(inBounds(event, 0, (240 - (Assets.leftArrow.getHeight() / 2)), Assets.leftArrow.getWidth(), Assets.leftArrow.getHeight()))
				{
					leftPress = 0;
					if(selectedLevel > 1)
					{
						selectedLevel--;
					}
				}
				
				// right arrow
				if(inBounds(event, (800 - Assets.rightArrow.getWidth()), (240 - (Assets.leftArrow.getHeight() / 2)), Assets.leftArrow.getWidth(), Assets.leftArrow.getHeight()))
				{
					rightPress = 0;
					if(selectedLevel < game.getHighestLevel())
					{
						selectedLevel++;
					}
				}

				// easy, medium, or hard difficulty selection button
				if(inBounds(event, 465, 220, Assets.easy.getWidth(), Assets.easy.getHeight()))
				{
					difficultyPress = 0;
					// Each release steps 1 to 2 to 3 and then back to 1; any value of 3 or more
					// also resets to 1.
					if(difficulty < 3)
					{
						difficulty++;
					}
					else if(difficulty >= 3)
					{
						difficulty = 1;
					}
				}
				
				// volume button toggles sound on and off
				if(inBounds(event, 0, (480 - (Assets.noiseButton.getHeight() + AndroidGame.AD_HEIGHT)), Assets.noiseButton.getWidth(), Assets.noiseButton.getHeight()))
				{
					noisePress = 0;
					// Volume toggles between the full level VOL_CONST and 0; any other level
					// counts as off, and a release sets it to VOL_CONST.
					if(game.getVolume() == AndroidGame.VOL_CONST)
					{
						game.setVolume(0f);
					}
					else
					{
						game.setVolume(AndroidGame.VOL_CONST);
					}
				}
			}
		}
	}

	@Override
	public void paint(float deltaTime) 
	{
		Graphics g = game.getGraphics();

		g.drawScaledImage(Assets.menu, 0, 0, 800, 480, 0, 0, Assets.menu.getWidth(), Assets.menu.getHeight());
		g.drawString("Level Select", 400, 100, AndroidGame.bigMenuText);
		
		// The left arrow is drawn only above level 1 and the right one only below the highest
		// level, the same limits the taps obey.
		if(selectedLevel > 1)
		{
			if(leftPress == 0)
			{
				g.drawImage(Assets.leftArrow, 0, (240 - (Assets.leftArrow.getHeight() / 2)));
			}
			else
			{
				g.drawImage(Assets.leftArrowPressed, 0, (240 - (Assets.leftArrowPressed.getHeight() / 2)));
			}
		}
		if(selectedLevel + 1 <= game.getHighestLevel())
		{
			if(rightPress == 0)
			{
				g.drawImage(Assets.rightArrow, (800 - Assets.rightArrow.getWidth()), (240 - (Assets.rightArrow.getHeight() / 2)));
			}
			else
			{
				g.drawImage(Assets.rightArrowPressed, (800 - Assets.rightArrowPressed.getWidth()), (240 - (Assets.rightArrowPressed.getHeight() / 2)));
			}
		}
		g.drawString("Level " + selectedLevel, 400, 200, AndroidGame.menuText);
		g.drawString("Difficulty:", 400 - (Assets.box.getWidth() / 2), 250, AndroidGame.smallMenuText);
		g.drawString("Hi Score:", 400 - (Assets.box.getWidth() / 2), 300, AndroidGame.smallMenuText);
		// The high score is looked up by level and difficulty, so it changes when either choice
		// changes.
		g.drawString("" + game.getHiScore(selectedLevel, difficulty), 465, 300, AndroidGame.smallMenuText);
		// Only one difficulty image shows, drawn at the spot the touch test uses.
		if(difficulty == 1)
		{
			if(difficultyPress == 0)
			{
				g.drawImage(Assets.easy, 465, 220);
			}
			else
			{
				g.drawImage(Assets.easyPressed, 465, 220);
			}
		}
		if(difficulty == 2)
		{
			if(difficultyPress == 0)
			{
				g.drawImage(Assets.medium, 465, 220);
			}
			else
			{
				g.drawImage(Assets.mediumPressed, 465, 220);
			}
		}
		if(difficulty == 3)
		{
			if(difficultyPress == 0)
			{
				g.drawImage(Assets.hard, 465, 220);
			}
			else
			{
				g.drawImage(Assets.hardPressed, 465, 220);
			}
		}
		if(startPress == 0)
		{
			g.drawImage(Assets.box, 400 - (Assets.box.getWidth() / 2), 350);
		}
		else
		{
			g.drawImage(Assets.boxPressed, 400 - (Assets.boxPressed.getWidth() / 2), 350);
		}
		g.drawString("Start!", 400, 400, AndroidGame.menuText);
		// While not held, the button shows the current sound state; while held it shows the
		// opposite, previewing what a release will switch to.
		if(noisePress == 0)
		{
			if(game.getVolume() == AndroidGame.VOL_CONST)
			{
				g.drawImage(Assets.noiseButton, 0, 480 - Assets.noiseButton.getHeight() - AndroidGame.AD_HEIGHT);
			}
			else
			{
				g.drawImage(Assets.muteButton, 0, 480 - Assets.muteButton.getHeight() - AndroidGame.AD_HEIGHT);
			}
		}
		else
		{
			if(game.getVolume() != AndroidGame.VOL_CONST)
			{
				g.drawImage(Assets.noiseButtonPressed, 0, 480 - Assets.noiseButtonPressed.getHeight() - AndroidGame.AD_HEIGHT);
			}
			else
			{
				g.drawImage(Assets.muteButtonPressed, 0, 480 - Assets.muteButtonPressed.getHeight() - AndroidGame.AD_HEIGHT);
			}
		}
	}

	@Override
	public void pause() 
	{
		
	}

	@Override
	public void resume() 
	{
		
	}

	@Override
	public void dispose() 
	{
	
	}
	
	@Override
	public void backButton()
	{
		// Back leaves for the main menu without keeping the selection.
		game.setScreen(new MainMenuScreen(game));
	}
}
