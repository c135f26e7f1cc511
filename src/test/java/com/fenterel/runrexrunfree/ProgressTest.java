/*
 * Plays whole levels with a simple bot and checks what completion leaves behind: the state, the
 * score, the hi score, the saved level and difficulty, and the next countdown. The bot reads the
 * dog, the tiles and the birds each frame and then sends one input or one frame. The other tests
 * force completion with levelOver and wait past the tally.
 */
package com.fenterel.runrexrunfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterel.runrexrunfree.GameScreen.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Completing levels, the game, and the progress saved on the way.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest
{
	/**
	 * Plays as a player would: jumps when a gap or a step lies just ahead, jumps again when falling
	 * with no ground below, and throws bones while a bird is in range.
	 */
	private void playLevel(GameDriver driver, GameScreen screen)
	{
		// Stops at 5000 frames, so a level the bot cannot finish fails the assertion instead of
		// hanging.
		for (int frame = 0; frame < 5000 && screen.state == GameState.Playing; frame++)
		{
			Dog dog = GameScreen.getDog();
			// Treating posX and posY as the dog's centre, ahead is 10 px beyond its front and
			// ground is the height of its feet.
			int ahead = dog.getPosX() + Dog.WIDTH / 2 + 10;
			int ground = dog.getPosY() + Dog.HEIGHT / 2;
			boolean support = false, step = false, below = false, bird = false;
			for (Tile tile : GameScreen.tilearray)
			{
				// support means a top tile under the point ahead at foot height; step means a
				// higher top tile within 20 px past it; below means any top tile at or under foot
				// height spanning from behind the dog to ahead.
				boolean there = tile.type == 8 && tile.getPosX() <= ahead && ahead < tile.getPosX() + Tile.TILE_SIZE;
				support |= there && tile.getPosY() == ground;
				step |= tile.type == 8 && tile.getPosY() < ground && tile.getPosX() > dog.getPosX()
						&& tile.getPosX() <= ahead + 20;
				below |= tile.type == 8 && tile.getPosY() >= ground && tile.getPosX() < ahead
						&& tile.getPosX() + Tile.TILE_SIZE > dog.getPosX() - Dog.WIDTH / 2;
			}
			for (EvilBird evilBird : GameScreen.birds)
			{
				// A bird counts when it is left of x 690 with posY between dogY - 45 and dogY + 5,
				// since |birdY - dogY + 20| < 25.
				bird |= evilBird.getPosX() < 690 && Math.abs(evilBird.getPosY() - dog.getPosY() + 20) < 25;
			}
			// The first jump is from rest when the ground ahead ends or rises; the second comes
			// only while falling after one jump with no top tile below.
			if ((GameScreen.numJumps == 0 && dog.getSpeedY() == 0 && (!support || step))
					|| (GameScreen.numJumps == 1 && dog.getSpeedY() > 0 && !below))
			{
				driver.swipe(400, 300, 400, 200);
			}
			else if (bird && frame % 5 == 0)
			{
				driver.tap(400, 300);
			}
			else
			{
				driver.frames(1);
			}
		}
	}

	@Test
	public void reachingTheFlagTalliesTheTimeBonusSavesTheHiScoreAndStartsTheNextLevel() throws Exception
	{
		GameDriver driver = new GameDriver();
		GameScreen screen = driver.play(1, 1);
		playLevel(driver, screen);
		assertEquals(GameState.LevelComplete, screen.state);
		// 150 is the score at the flag before the time bonus; after 220 frames of tally the saved
		// hi score exceeds it.
		assertEquals(150, GameScreen.score);
		driver.frames(220);
		assertTrue(driver.game.getHiScore(1, 1) > 150);
		assertEquals(2, driver.game.getHighestLevel());
		assertEquals(2, driver.game.getLastLevel());
		assertEquals(GameState.Countdown, screen.state);
		assertTrue(driver.shown().contains("Level 2"));
	}

	@Test
	public void everyLevelIsPlayableToItsFlagAtEachDifficulty() throws Exception
	{
		GameDriver driver = new GameDriver();
		for (int difficulty = 1; difficulty <= 3; difficulty++)
		{
			for (int level = 1; level <= 20; level++)
			{
				GameScreen screen = driver.play(level, difficulty);
				playLevel(driver, screen);
				assertEquals("level " + level + " at " + difficulty, GameState.LevelComplete, screen.state);
			}
		}
	}

	@Test
	public void completingLevelTwentyKeepsABetterHiScoreAndShowsGameComplete() throws Exception
	{
		GameDriver driver = new GameDriver();
		driver.game.setHiScore(20, 1, 99999);
		GameScreen screen = driver.play(20, 1);
		// levelOver is static, and setting it ends the level without play; 221 frames pass the
		// tally.
		GameScreen.levelOver = true;
		driver.frames(221);
		assertEquals(GameState.GameComplete, screen.state);
		assertTrue(driver.shown().contains("GAME COMPLETE"));
		// The stored 99999 stays, so a hi score is replaced only by a better one.
		assertEquals(99999, driver.game.getHiScore(20, 1));
		driver.frames(85);
		assertTrue(driver.screen() instanceof MainMenuScreen);
	}

	@Test
	public void progressSurvivesANewActivity() throws Exception
	{
		GameDriver first = new GameDriver();
		first.play(5, 3);
		GameScreen.levelOver = true;
		first.frames(221);
		int hiScore = first.game.getHiScore(5, 3);
		assertTrue(hiScore > 0);

		// A second driver builds a new activity, which reads back the progress the first one
		// saved.
		GameDriver second = new GameDriver();
		assertEquals(6, second.game.getLastLevel());
		assertEquals(3, second.game.getLastDifficulty());
		assertEquals(6, second.game.getHighestLevel());
		assertEquals(hiScore, second.game.getHiScore(5, 3));
		assertTrue(second.shown().contains("Continue"));
	}
}
