/*
 * getInitScreen loads the Assets before it returns the loading screen. The back key is routed to
 * the current screen instead of closing the activity.
 */
package com.fenterel.runrexrunfree;

import com.fenterel.framework.Screen;
import com.fenterel.framework.implementation.AndroidGame;

/**
 * The game's activity: it starts on the loading screen and hands the back key to the current
 * screen.
 */
public class RunRexRun extends AndroidGame
{
	@Override
	public Screen getInitScreen()
	{
		Assets.load(this);
		return new LoadingScreen(this);
	}

	@Override
	public void onBackPressed()
	{
		getCurrentScreen().backButton();
	}
}
