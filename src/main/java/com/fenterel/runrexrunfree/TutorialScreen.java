/*
 * Each touch up advances page from 1 to 3, and a touch up on page 3 opens level 1 at the last
 * chosen difficulty. paint draws the image for the current page, and the back key returns to the
 * main menu.
 */
package com.fenterel.runrexrunfree;

import com.fenterel.framework.Game;
import com.fenterel.framework.Graphics;
import com.fenterel.framework.Image;
import com.fenterel.framework.Input;
import com.fenterel.framework.Screen;

import java.util.List;

/**
 * Three tutorial pages before level 1. Each touch up turns the page; the last one starts the game.
 */
public class TutorialScreen extends Screen
{
	private int page;

	public TutorialScreen(Game game)
	{
		super(game);
		page = 1;
	}

	@Override
	public void update(float deltaTime)
	{
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();

		for (int i = 0; i < touchEvents.size(); i++)
		{
			if (touchEvents.get(i).type == Input.TouchEvent.TOUCH_UP)
			{
				if (page < 3)
				{
					page++;
				}
				else
				{
					game.setScreen(new GameScreen(game, 1, game.getLastDifficulty()));
					// It returns at once so that the rest of this batch is not applied after the
					// screen has changed.
					return;
				}
			}
		}
	}

	@Override
	public void paint(float deltaTime)
	{
		Graphics g = game.getGraphics();
		// Any page other than 2 or 3 draws the first image.
		Image image = Assets.tutorial1;
		if (page == 2)
		{
			image = Assets.tutorial2;
		}
		else if (page == 3)
		{
			image = Assets.tutorial3;
		}
		g.drawImage(image, 0, 0);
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
		game.setScreen(new MainMenuScreen(game));
	}
}
