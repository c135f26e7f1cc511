/*
 * Test harness around a RunRexRun activity. The constructor swaps the game's Graphics for a proxy
 * that records every drawString text before forwarding the call. Tests then drive everything by
 * hand: frames updates and paints whatever screen is current at each step, touch sends synthetic
 * events into the render view's listener, and shown returns the strings that a single frame drew.
 */
package com.fenterel.runrexrunfree;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.fenterel.framework.Graphics;
import com.fenterel.framework.Screen;
import com.fenterel.framework.implementation.AndroidGame;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: creates the RunRexRun activity and lays out its window as a launcher does, without
 * starting its render thread, runs the loading screen's frame and the main thread's queued work,
 * then acts as the render loop and the player: frames, touches on the render view, and the text a
 * frame draws.
 */
class GameDriver
{
	/**
	 * This is a 16.7 ms frame expressed in the render loop's hundredths of a second.
	 */
	static final float DELTA = 1.67f;

	final ActivityController<RunRexRun> controller = Robolectric.buildActivity(RunRexRun.class).create().visible();
	final RunRexRun game = controller.get();
	final View view;

	final List<String> texts = new ArrayList<String>();

	GameDriver() throws Exception
	{
		view = (View) field(AndroidGame.class, game, "renderView");
		// Graphics that also notes each text drawn.
		Field graphics = AndroidGame.class.getDeclaredField("graphics");
		graphics.setAccessible(true);
		// It is read before the swap, so the proxy forwards to the original Graphics.
		Graphics real = game.getGraphics();
		graphics.set(game, Proxy.newProxyInstance(Graphics.class.getClassLoader(),
				new Class<?>[] {Graphics.class}, (proxy, method, args) ->
				{
					if (method.getName().equals("drawString"))
					{
						texts.add((String) args[0]);
					}
					try
					{
						return method.invoke(real, args);
					}
					catch (InvocationTargetException e)
					{
						// Rethrowing the cause lets a test see the drawing method's own exception,
						// such as newImage's RuntimeException, instead of a wrapped one.
						throw e.getCause();
					}
				}));
		game.getCurrentScreen().update(0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Object field(Class<?> type, Object owner, String name) throws Exception
	{
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	Screen screen()
	{
		return game.getCurrentScreen();
	}

	void frames(int count)
	{
		for (int i = 0; i < count; i++)
		{
			// screen() is read again for each call, so when an update switches screens, the same
			// frame paints the new one.
			screen().update(DELTA);
			screen().paint(DELTA);
		}
	}

	void touch(int action, int x, int y)
	{
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	void swipe(int x, int y, int toX, int toY)
	{
		// Both events are buffered before the frame, so the screen reads them from a single
		// getTouchEvents.
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, toX, toY);
		frames(1);
	}

	void tap(int x, int y)
	{
		swipe(x, y, x, y);
	}

	/**
	 * Opens the level as Continue does and counts down to play.
	 */
	GameScreen play(int level, int difficulty)
	{
		GameScreen screen = new GameScreen(game, level, difficulty);
		game.setScreen(screen);
		frames(85);
		return screen;
	}

	/**
	 * The text that the next frame draws.
	 */
	List<String> shown()
	{
		texts.clear();
		frames(1);
		// The same list is returned each time, and the next call clears it.
		return texts;
	}
}
