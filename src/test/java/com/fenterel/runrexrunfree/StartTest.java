/*
 * Starts the activity through Robolectric as a launcher would and waits for the main menu, idling
 * the main looper so that posted work runs while the render thread loads. After pausing the
 * activity it reads the private frame buffer by reflection, saves it as a PNG and checks that the
 * menu is showing with the banner visible.
 */
package com.fenterel.runrexrunfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.fenterel.framework.implementation.AndroidFastRenderView;
import com.fenterel.framework.implementation.AndroidGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;

/**
 * The start: runs the game the way a launcher does, lets its render loop load everything and open
 * the main menu, then writes the frame buffer to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void startsOnTheMainMenu() throws Exception
	{
		ActivityController<RunRexRun> controller = Robolectric.buildActivity(RunRexRun.class).setup();
		RunRexRun game = controller.get();
		// The main thread runs the work that the screens post to it, as in the running app.
		for (int i = 0; i < 600 && !(game.getCurrentScreen() instanceof MainMenuScreen); i++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			// Up to 600 rounds of 50 ms, about 30 s, before giving up.
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(200);
		controller.pause();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Showing: " + game.getCurrentScreen().getClass().getSimpleName());
		Bitmap frameBuffer = (Bitmap) GameDriver.field(AndroidFastRenderView.class, GameDriver.field(AndroidGame.class, game, "renderView"), "frameBuffer");
		try (FileOutputStream out = new FileOutputStream("target/screen.png"))
		{
			// PNG is lossless, so the quality argument of 100 has no effect.
			frameBuffer.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		assertTrue(game.getCurrentScreen() instanceof MainMenuScreen);
		assertEquals(View.VISIBLE, ((View) GameDriver.field(AndroidGame.class, game, "adView")).getVisibility());
	}
}
