/*
 * Robolectric tests of the framework layer, run through a real RunRexRun activity from GameDriver.
 * They cover music and sound loading, file and preference IO, touch scaling and drawing into the
 * frame buffer. They also cover Background wrapping, Animation timing, and the refusal of a
 * missing level or a null screen. Some tests read private fields by reflection to inspect the
 * player and the frame buffer.
 */
package com.fenterel.runrexrunfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.fenterel.framework.FileIO;
import com.fenterel.framework.Graphics;
import com.fenterel.framework.Input.TouchEvent;
import com.fenterel.framework.Music;
import com.fenterel.framework.Screen;
import com.fenterel.framework.implementation.AndroidFastRenderView;
import com.fenterel.framework.implementation.AndroidMusic;
import com.fenterel.framework.implementation.MultiTouchHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The framework under the game: audio, files, touches, drawing, and the game classes the levels
 * rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest
{
	@Test
	public void musicFromTheAssetsPlaysPausesStopsLoopsAndSeeks() throws Exception
	{
		// Every data source gets the same 1000 ms media info, so the shadow player can prepare and
		// play the asset.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		GameDriver driver = new GameDriver();
		Music music = driver.game.getAudio().createMusic("sounds/Jump.wav");
		MediaPlayer player = (MediaPlayer) GameDriver.field(AndroidMusic.class, music, "mediaPlayer");
		music.setLooping(true);
		music.setVolume(0.5f);
		music.play();
		assertTrue(music.isPlaying() && music.isLooping());
		assertEquals(0.5f, shadowOf(player).getLeftVolume(), 0);
		music.pause();
		assertFalse(music.isPlaying());
		// After stop, play must prepare again before it starts, which the second play checks.
		music.stop();
		assertTrue(music.isStopped());
		music.play();
		assertTrue(music.isPlaying() && !music.isStopped());
		shadowOf(player).setCurrentPosition(500);
		music.seekBegin();
		// Runs the main looper's queued work so the seek is applied before the position is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, player.getCurrentPosition());
		music.dispose();
		// A missing sound asset fails inside createSound, and the message names the file.
		RuntimeException missing = assertThrows(RuntimeException.class,
				() -> driver.game.getAudio().createSound("sounds/Missing.wav"));
		assertTrue(missing.getMessage().contains("sounds/Missing.wav"));
	}

	@Test
	public void fileIOWritesAndReadsFilesAssetsAndPreferences() throws Exception
	{
		FileIO fileIO = new GameDriver().game.getFileIO();
		try (OutputStream out = fileIO.writeFile("save.txt"))
		{
			out.write("level 3".getBytes());
		}
		try (InputStream in = fileIO.readFile("save.txt"))
		{
			assertEquals("level 3", new String(in.readAllBytes()));
		}
		try (InputStream in = fileIO.readAsset("menus/Box.png"))
		{
			// Only the second byte is checked, which is enough to show that the packaged asset
			// opened.
			assertEquals('P', in.readAllBytes()[1]);
		}
		// commit writes at once, so the next read sees 3.
		fileIO.getSharedPref().edit().putInt("Lives", 3).commit();
		assertEquals(3, fileIO.getSharedPref().getInt("Lives", 0));
	}

	@Test
	public void theTouchHandlerScalesEventsAndHandsThemOverOnce() throws Exception
	{
		View view = new View(new GameDriver().game);
		// x is scaled by 0.5 and y by 2, so 100,100 becomes 50,200 and the move to 120 becomes 60.
		MultiTouchHandler handler = new MultiTouchHandler(view, 0.5f, 2f);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 120, 100, 0));
		assertTrue(handler.isTouchDown(0));
		List<TouchEvent> events = handler.getTouchEvents();
		assertEquals(2, events.size());
		assertEquals(TouchEvent.TOUCH_DOWN, events.get(0).type);
		assertEquals(50, events.get(0).x);
		assertEquals(200, events.get(0).y);
		assertEquals(TouchEvent.TOUCH_DRAGGED, events.get(1).type);
		assertEquals(60, handler.getTouchX(0));
		// The previous call emptied the buffer, so each event is handed out only once.
		assertTrue(handler.getTouchEvents().isEmpty());
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 120, 100, 0));
		assertFalse(handler.isTouchDown(0));
		assertEquals(TouchEvent.TOUCH_UP, handler.getTouchEvents().get(0).type);
	}

	@Test
	public void graphicsDrawIntoTheFrameBuffer() throws Exception
	{
		GameDriver driver = new GameDriver();
		Graphics g = driver.game.getGraphics();
		Bitmap frameBuffer = (Bitmap) GameDriver.field(AndroidFastRenderView.class, driver.view, "frameBuffer");
		// The whole buffer is filled blue first, so any pixel that no draw reaches stays blue.
		g.drawARGB(255, 0, 0, 255);
		g.drawRect(10, 10, 20, 20, Color.RED);
		g.drawImage(Assets.tileTop, 100, 100);
		g.drawScaledImage(Assets.tileMid, 200, 200, 80, 80, 0, 0, 40, 40);
		assertEquals(Color.RED, frameBuffer.getPixel(29, 29));
		// The rectangle starts at 10 with width 20, so it ends at 29 and pixel 30 is outside it.
		assertEquals(Color.BLUE, frameBuffer.getPixel(30, 30));
		assertEquals(0xFF298A29, frameBuffer.getPixel(139, 139));
		// The 40 by 40 source is scaled to 80 by 80 at 200, covering 200 to 279, so 280 is left
		// blue.
		assertEquals(0xFF8C5929, frameBuffer.getPixel(279, 279));
		assertEquals(Color.BLUE, frameBuffer.getPixel(280, 280));
		// The format reported is the one the decoded bitmap has.
		assertEquals(Graphics.ImageFormat.RGB565, Assets.tileTop.getFormat());
		RuntimeException missing = assertThrows(RuntimeException.class,
				() -> g.newImage("game/Missing.png", Graphics.ImageFormat.RGB565));
		assertTrue(missing.getMessage().contains("game/Missing.png"));
	}

	@Test
	public void backgroundsWrapAheadWhileTheirDistanceKeepsCounting() throws Exception
	{
		new GameDriver();
		Background background = new Background(0, 0);
		background.setSpeedX(-10);
		for (int i = 0; i < 79; i++)
		{
			background.update();
		}
		assertEquals(-790, background.getBgX());
		background.update();
		// The 80th step reaches -800, the image width, so bgX jumps two widths ahead to 800, while
		// absX keeps counting.
		assertEquals(800, background.getBgX());
		assertEquals(-800, background.getAbsX());
	}

	@Test
	public void animationShowsFramesInOrderForTheirDurationsAndLoops() throws Exception
	{
		new GameDriver();
		Animation animation = new Animation();
		animation.addFrame(Assets.dog1, 100);
		animation.addFrame(Assets.dog2, 200);
		// Before any update, the current frame is the first.
		assertSame(Assets.dog1, animation.getImage());
		animation.update(99);
		assertSame(Assets.dog1, animation.getImage());
		animation.update(1);
		assertSame(Assets.dog2, animation.getImage());
		animation.update(199);
		assertSame(Assets.dog2, animation.getImage());
		// The total of 300 wraps to 0, so the first frame returns.
		animation.update(1);
		assertSame(Assets.dog1, animation.getImage());
	}

	@Test
	public void aLevelThatDoesNotExistAndANullScreenAreRefused() throws Exception
	{
		GameDriver driver = new GameDriver();
		assertThrows(Resources.NotFoundException.class, () -> driver.game.loadLevel(21));
		Screen menu = driver.screen();
		assertThrows(IllegalArgumentException.class, () -> driver.game.setScreen(null));
		// The menu stays the current screen after setScreen(null) is refused.
		assertSame(menu, driver.screen());
	}
}
