/*
 * Drives one level at a time through GameDriver and checks play by its effects: the screen's
 * state, the dog's position and speed, the static lists and score on GameScreen, and the text
 * shown. Most tests call flat first, add their own birds or items to its level ground and then
 * advance frames. Touches are given in screen coordinates, so the tests also fix where each button
 * sits.
 */
package com.fenterel.runrexrunfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterel.runrexrunfree.GameScreen.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * A level in play: the countdown, the controls, birds, hidden items, lives and pause.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayTest
{
	private GameDriver driver;

	/**
	 * Level 1 in play, its tiles and birds swapped for a long flat ground of top tiles.
	 */
	private GameScreen flat(int difficulty) throws Exception
	{
		driver = new GameDriver();
		GameScreen screen = driver.play(1, difficulty);
		// Both lists are static, so clearing them changes the level that was just loaded.
		GameScreen.tilearray.clear();
		GameScreen.birds.clear();
		for (int i = 0; i < 100; i++)
		{
			// One hundred type-8 tiles in row 11 make level ground, and the dog stands on it at
			// INIT_POSY.
			GameScreen.tilearray.add(new Tile(i * Tile.TILE_SIZE, 11 * Tile.TILE_SIZE, 8));
		}
		return screen;
	}

	@Test
	public void theCountdownGivesWayToPlay() throws Exception
	{
		driver = new GameDriver();
		GameScreen screen = new GameScreen(driver.game, 1, 1);
		driver.game.setScreen(screen);
		// The countdown is still on after 80 frames and over by 85.
		driver.frames(80);
		assertEquals(GameState.Countdown, screen.state);
		driver.frames(5);
		assertEquals(GameState.Playing, screen.state);
	}

	@Test
	public void jumpsTwiceAtMostBeforeLandingOnTopTiles() throws Exception
	{
		flat(1);
		Dog dog = GameScreen.getDog();
		driver.swipe(400, 300, 400, 200);
		assertTrue(dog.getPosY() < GameScreen.INIT_POSY);
		driver.tap(35, 395);
		// Three jump inputs leave numJumps at 2, the most allowed.
		driver.swipe(400, 300, 400, 200);
		assertEquals(2, GameScreen.numJumps);
		int rising = dog.getSpeedY();
		driver.frames(1);
		// speedY grows by 1 a frame, and within 60 frames the dog lands at INIT_POSY with the jump
		// count reset.
		assertEquals(rising + 1, dog.getSpeedY());
		driver.frames(60);
		assertEquals(GameScreen.INIT_POSY, dog.getPosY());
		assertEquals(0, GameScreen.numJumps);
	}

	@Test
	public void boostsBySwipeOrButton() throws Exception
	{
		flat(1);
		// A rightward swipe boosts and scrolls the background at -6, for fewer than 25 frames.
		driver.swipe(300, 300, 400, 300);
		assertTrue(GameScreen.getDog().isBoosting());
		assertEquals(-6, GameScreen.getBg1().getSpeedX());
		driver.frames(25);
		assertFalse(GameScreen.getDog().isBoosting());
		driver.tap(765, 395);
		assertTrue(GameScreen.getDog().isBoosting());
	}

	@Test
	public void shootsFiveBonesAtMost() throws Exception
	{
		flat(1);
		driver.tap(400, 300);
		// The tap in play and the button at (765, 275) each throw a bone; once five bones are in
		// flight, further taps add none.
		driver.tap(765, 275);
		assertEquals(2, GameScreen.bullets.size());
		for (int i = 0; i < 5; i++)
		{
			driver.tap(400, 300);
		}
		assertEquals(5, GameScreen.bullets.size());
	}

	@Test
	public void diesInAGap() throws Exception
	{
		GameScreen screen = flat(1);
		// With no tiles left of x 400 the dog has no ground and loses a life within 10 frames.
		GameScreen.tilearray.removeIf(tile -> tile.getPosX() < 400);
		driver.frames(10);
		assertEquals(GameState.LifeLost, screen.state);
	}

	@Test
	public void aBoneKillsABirdForFiftyTimesTheDifficulty() throws Exception
	{
		flat(2);
		// The bone reaches the bird within 20 frames, and 100 is 50 times difficulty 2.
		GameScreen.birds.add(new EvilBird(600, GameScreen.INIT_POSY, 1, 50));
		driver.tap(400, 300);
		driver.frames(20);
		assertTrue(GameScreen.birds.isEmpty());
		assertEquals(100, GameScreen.score);
	}

	@Test
	public void aBirdThatReachesTheDogKillsIt() throws Exception
	{
		GameScreen screen = flat(2);
		GameScreen.birds.add(new EvilBird(400, GameScreen.INIT_POSY, 1, 50));
		driver.frames(20);
		assertEquals(GameState.LifeLost, screen.state);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void aHiddenItemAddsAHundredTimesTheDifficultyOnce() throws Exception
	{
		// hiddenItems is private, so the test reaches it by reflection; a score of 300 after 30
		// frames over the item means 100 x 3, counted once.
		GameScreen screen = flat(3);
		((List<HiddenItem>) GameDriver.field(GameScreen.class, screen, "hiddenItems"))
				.add(new HiddenItem(400, GameScreen.INIT_POSY, 100));
		driver.frames(30);
		assertEquals(300, GameScreen.score);
	}

	@Test
	public void aDeathRestartsTheLevelAndTheThirdEndsTheGame() throws Exception
	{
		GameScreen screen = flat(1);
		// A lost life shows its message for 85 frames, then an 85-frame countdown restarts play
		// with the dog back at INIT_POSX; 86 is the dying frame plus 85. The third death ends the
		// game, and 85 frames later the menu opens after the stub interstitial logs.
		GameScreen.getDog().die();
		driver.frames(1);
		assertEquals(GameState.LifeLost, screen.state);
		assertTrue(driver.shown().contains("2 lives left"));
		driver.frames(85);
		assertEquals(GameState.Countdown, screen.state);
		assertEquals(GameScreen.INIT_POSX, GameScreen.getDog().getPosX());
		driver.frames(85);
		GameScreen.getDog().die();
		driver.frames(86);
		driver.frames(85);
		GameScreen.getDog().die();
		driver.frames(1);
		assertEquals(GameState.GameOver, screen.state);
		assertTrue(driver.shown().contains("GAME OVER"));
		driver.frames(85);
		assertTrue(driver.screen() instanceof MainMenuScreen);
		assertFalse(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
	}

	@Test
	public void pausesByButtonOrBackAndResumesRestartsOrLeaves() throws Exception
	{
		GameScreen screen = flat(1);
		// The top-left button pauses and back toggles pause; resuming goes to Countdown, never
		// straight to play.
		driver.tap(17, 17);
		assertEquals(GameState.Paused, screen.state);
		driver.tap(400, 70);
		assertEquals(GameState.Countdown, screen.state);
		driver.game.onBackPressed();
		assertEquals(GameState.Paused, screen.state);
		driver.game.onBackPressed();
		assertEquals(GameState.Countdown, screen.state);

		driver.frames(85);
		GameScreen.birds.add(new EvilBird(450, GameScreen.INIT_POSY, 1, 50));
		driver.tap(400, 300);
		driver.frames(20);
		assertEquals(50, GameScreen.score);
		driver.game.onBackPressed();
		// From pause, (400, 200) restarts the level: the background, score and timer all return to
		// zero.
		driver.tap(400, 200);
		assertEquals(GameState.Countdown, screen.state);
		assertEquals(0, GameScreen.getBg1().getAbsX());
		assertEquals(0, GameScreen.score);
		assertTrue(driver.shown().contains("0.00"));

		driver.frames(105);
		// The top-right button restarts without pausing.
		driver.tap(782, 17);
		assertEquals(GameState.Countdown, screen.state);
		// The rest of that frame still moves the level once.
		assertEquals(0, GameScreen.getBg1().getAbsX(), 1);
		assertTrue(driver.shown().contains("0.00"));

		driver.frames(85);
		driver.tap(17, 17);
		// From pause, (400, 320) leaves for the main menu.
		driver.tap(400, 320);
		assertTrue(driver.screen() instanceof MainMenuScreen);
	}

	@Test
	public void leavingTheAppPausesTheLevelAndComingBackCountsDown() throws Exception
	{
		GameScreen screen = flat(1);
		driver.controller.start().resume();
		// Pausing the activity pauses the level, and resuming it brings back the countdown.
		driver.controller.pause();
		assertEquals(GameState.Paused, screen.state);
		driver.controller.resume();
		assertEquals(GameState.Countdown, screen.state);
		driver.controller.pause();
	}
}
