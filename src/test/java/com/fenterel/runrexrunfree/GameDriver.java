package com.fenterel.runrexrunfree;

import android.graphics.Bitmap;
import android.view.View;

import com.fenterel.framework.implementation.AndroidGame;

import java.lang.reflect.Field;

/**
 * Test helper: reaches the activity's render view, frame buffer and banner.
 */
class GameDriver
{
	static Object field(Class<?> type, Object owner, String name) throws Exception
	{
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	static View renderView(AndroidGame game) throws Exception
	{
		return (View) field(AndroidGame.class, game, "renderView");
	}

	static Bitmap frameBuffer(AndroidGame game) throws Exception
	{
		View view = renderView(game);
		return (Bitmap) field(view.getClass(), view, "frameBuffer");
	}

	static View adView(AndroidGame game) throws Exception
	{
		return (View) field(AndroidGame.class, game, "adView");
	}
}
