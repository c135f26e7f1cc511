/*
 * Tests of the main menu as GameDriver opens it. New Game leads through the three tutorial pages
 * to level 1. Continue and Level Select appear only once the highest level is above one. The back
 * key ends the process, and the remove-ads button opens a store page.
 */
package com.fenterel.runrexrunfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.util.List;

/**
 * The main menu, the tutorial it opens and the link to the paid version.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest
{
	@Test
	public void newGameShowsTheThreeTutorialPagesThenCountsDownLevelOne() throws Exception
	{
		GameDriver driver = new GameDriver();
		driver.game.setLastDifficulty(2);
		// 400,190 is New Game; the next three taps at 400,240 turn the tutorial pages.
		driver.tap(400, 190);
		assertTrue(driver.screen() instanceof TutorialScreen);
		driver.tap(400, 240);
		driver.tap(400, 240);
		assertTrue(driver.screen() instanceof TutorialScreen);
		driver.tap(400, 240);
		GameScreen screen = (GameScreen) driver.screen();
		// The level begins in its countdown, and the difficulty is the last one set.
		assertEquals(GameScreen.GameState.Countdown, screen.state);
		assertEquals(1, driver.game.getLastLevel());
		assertEquals(2, GameScreen.difficulty);
		assertTrue(driver.shown().contains("Level 1"));
	}

	@Test
	public void tutorialBackReturnsToTheMenu() throws Exception
	{
		GameDriver driver = new GameDriver();
		driver.tap(400, 190);
		driver.game.onBackPressed();
		assertTrue(driver.screen() instanceof MainMenuScreen);
	}

	@Test
	public void continueAndLevelSelectAnswerOnlyOnceALevelAboveOneIsReached() throws Exception
	{
		GameDriver driver = new GameDriver();
		assertFalse(driver.shown().contains("Continue"));
		// With no higher level set, taps on the Continue and Level Select spots leave the menu
		// shown.
		driver.tap(400, 290);
		driver.tap(400, 390);
		assertTrue(driver.screen() instanceof MainMenuScreen);

		driver.game.setHighestLevel(4);
		driver.game.setLastLevel(3);
		driver.game.setLastDifficulty(3);
		assertTrue(driver.shown().containsAll(List.of("Continue", "Level Select")));
		driver.tap(400, 390);
		assertTrue(driver.screen() instanceof LevelSelectScreen);
		driver.game.onBackPressed();
		driver.tap(400, 290);
		// Continue opens the last level at the last difficulty, not the highest level.
		assertTrue(driver.screen() instanceof GameScreen);
		assertEquals(3, driver.game.getLastLevel());
		assertEquals(3, GameScreen.difficulty);
	}

	@Test
	public void backOnTheMenuEndsTheProcess() throws Exception
	{
		GameDriver driver = new GameDriver();
		driver.game.onBackPressed();
		// Robolectric records the kill instead of ending the test process.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void removeAdsOpensThePaidVersionsStorePage() throws Exception
	{
		GameDriver driver = new GameDriver();
		driver.tap(700, 290);
		Intent intent = shadowOf(driver.game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The view intent carries the store address of the paid version.
		assertEquals("market://details?id=com.fenterel.runrexrun", intent.getDataString());
	}
}
