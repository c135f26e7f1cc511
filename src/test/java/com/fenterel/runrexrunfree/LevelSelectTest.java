/*
 * Tests of the level select screen, reached from the main menu with level 3 as the highest and a
 * hi score of 4321 set. They check the level text drawn after arrow taps and swipes, the
 * difficulty button, starting a level and going back.
 */
package com.fenterel.runrexrunfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The level select screen as the main menu opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest
{
	private GameDriver open() throws Exception
	{
		GameDriver driver = new GameDriver();
		driver.game.setHighestLevel(3);
		driver.game.setHiScore(2, 2, 4321);
		// A tap at 400,390 hits the menu's Level Select, which answers once a level above one is
		// reached.
		driver.tap(400, 390);
		return driver;
	}

	private String shown(GameDriver driver)
	{
		return String.join("|", driver.shown());
	}

	@Test
	public void arrowsAndSwipesChangeTheLevelWithinTheReachedOnes() throws Exception
	{
		GameDriver driver = open();
		assertTrue(shown(driver).contains("Level 3"));
		// The right arrow at the highest reached level leaves the level at 3.
		driver.tap(750, 240);
		assertTrue(shown(driver).contains("Level 3"));
		driver.tap(50, 240);
		assertTrue(shown(driver).contains("Level 2"));
		// Swiping left lowers the level and swiping right raises it.
		driver.swipe(500, 100, 400, 100);
		assertTrue(shown(driver).contains("Level 1"));
		driver.tap(50, 240);
		driver.swipe(500, 100, 420, 100);
		assertTrue(shown(driver).contains("Level 1"));
		driver.swipe(300, 100, 400, 100);
		assertTrue(shown(driver).contains("Level 2"));
		driver.tap(750, 240);
		assertTrue(shown(driver).contains("Level 3"));
	}

	@Test
	public void difficultyCyclesAndStartOpensTheLevelShownWithItsHiScore() throws Exception
	{
		GameDriver driver = open();
		driver.tap(50, 240);
		for (int i = 0; i < 4; i++)
		{
			driver.tap(520, 240);
		}
		// The separators around 4321 make only a whole drawn string of 4321 match.
		assertTrue(shown(driver).contains("|4321|"));
		driver.tap(400, 390);
		assertTrue(driver.screen() instanceof GameScreen);
		assertEquals(2, driver.game.getLastLevel());
		assertEquals(2, GameScreen.difficulty);
	}

	@Test
	public void backReturnsToTheMenu() throws Exception
	{
		GameDriver driver = open();
		driver.game.onBackPressed();
		assertTrue(driver.screen() instanceof MainMenuScreen);
	}
}
