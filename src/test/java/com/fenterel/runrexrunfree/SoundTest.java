/*
 * Checks the sound toggle on the menu screens and in play, and that sounds follow the saved
 * volume. lastPlayedVolume finds Robolectric's SoundPool shadow by reflection and reads the volume
 * of the last sound played, so a sound must have played before it is called.
 */
package com.fenterel.runrexrunfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.View;

import com.fenterel.framework.implementation.AndroidAudio;
import com.fenterel.framework.implementation.AndroidGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.List;

/**
 * The sound button on each screen and the volume the sounds play at.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundTest
{
	@SuppressWarnings("unchecked")
	private float lastPlayedVolume(GameDriver driver) throws Exception
	{
		SoundPool soundPool = (SoundPool) GameDriver.field(AndroidAudio.class, driver.game.getAudio(), "soundPool");
		List<ShadowSoundPool.Playback> played = (List<ShadowSoundPool.Playback>) GameDriver.field(
				ShadowSoundPool.class, shadowOf(soundPool), "playedSounds");
		// When nothing has played yet, get(-1) fails with an index error.
		return played.get(played.size() - 1).leftVolume;
	}

	@Test
	public void soundButtonsSwitchTheSavedVolumeAndSoundsPlayAtIt() throws Exception
	{
		GameDriver driver = new GameDriver();
		// The button at the lower left switches the volume between 0 and 0.85.
		driver.tap(25, 455);
		assertEquals(0f, driver.game.getVolume(), 0);
		driver.tap(25, 455);
		assertEquals(0.85f, driver.game.getVolume(), 0);

		driver.game.setHighestLevel(2);
		// After tapping (400, 390) with level 2 reached, the same spot still switches the sound.
		driver.tap(400, 390);
		driver.tap(25, 455);
		assertEquals(0f, driver.game.getVolume(), 0);

		driver.play(1, 1);
		driver.swipe(400, 300, 400, 200);
		assertEquals(0f, lastPlayedVolume(driver), 0);
		driver.tap(25, 455);
		assertEquals(0.85f, driver.game.getVolume(), 0);
		driver.frames(40);
		driver.swipe(400, 300, 400, 200);
		assertEquals(0.85f, lastPlayedVolume(driver), 0);
	}

	@Test
	public void theMenuSoundButtonSitsAboveABannerOnceItIsLaidOut() throws Exception
	{
		GameDriver driver = new GameDriver();
		View banner = (View) GameDriver.field(AndroidGame.class, driver.game, "adView");
		// The stub banner measures 0 x 0, so the test lays it out by hand over the bottom 100 px;
		// the sound button then moves up by that much, from y 455 to 355.
		banner.layout(0, 380, 800, 480);
		driver.tap(25, 355);
		assertEquals(0f, driver.game.getVolume(), 0);
	}
}
