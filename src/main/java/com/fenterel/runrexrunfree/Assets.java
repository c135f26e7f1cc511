/*
 * Holds every image and sound as static fields shared across the game, so screens and entities
 * read them directly without passing references. Only the splash image is assigned by load and the
 * others stay null until loaded elsewhere. Classes such as Dog and Bullet read image sizes in
 * static initializers, so they must not be first used before those images are set.
 */
package com.fenterel.runrexrunfree;

import com.fenterel.framework.Graphics;
import com.fenterel.framework.Image;
import com.fenterel.framework.Sound;

public class Assets
{

	public static Image menu, dog1, dog2, dog3, dog4, dog5, tileTop, tileMid, tileBottom, tileLeft, tileRight, bone,
			boostButton, boostButtonPressed, fireButton, fireButtonPressed, evilBird1, evilBird2, evilBird3, evilBird4, 
			evilBird5, evilBird6, tutorial1, tutorial2, tutorial3, jumpButton, 
			jumpButtonPressed, restartButton, restartButtonPressed, box, boxPressed, 
			background, muteButtonPressed, muteButton, rightArrow, leftArrow, rightArrowPressed, leftArrowPressed, 
			flag, easy, easyPressed, medium, mediumPressed, hard, hardPressed, splash, hiddenItem, pauseButton, 
			pauseButtonPressed, noiseButton, noiseButtonPressed;
	public static Sound shoot, jump, explode, die, boost, addUp, hiddenCollect, levelComplete;

	public static void load( RunRexRun game )
	{
		// LoadingScreen.paint draws the splash; its update loads everything else.
		splash = game.getGraphics().newImage("menus/Splash.png", Graphics.ImageFormat.RGB565);
	}
}
