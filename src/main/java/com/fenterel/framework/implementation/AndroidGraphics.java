/*
 * Draws into the frame buffer through one Canvas built on it, so every draw lands in the buffer
 * that the render view later stretches over the screen. newImage decodes an asset with the
 * requested pixel config and records the format the decoder actually produced. The draw methods
 * cast their Image to AndroidImage, so only images from newImage may be passed.
 */
package com.fenterel.framework.implementation;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.fenterel.framework.Graphics;
import com.fenterel.framework.Image;

import java.io.IOException;
import java.io.InputStream;

/**
 * Graphics that decodes images from the assets and draws through a Canvas into the frame buffer.
 */
public class AndroidGraphics implements Graphics {
	AssetManager assets;
	Canvas canvas;
	/**
	 * Every drawRect call shares this Paint and resets its color and style each time; drawString
	 * uses the caller's Paint instead.
	 */
	Paint paint = new Paint();
	/**
	 * drawScaledImage reuses these rectangles on every call instead of allocating new ones per
	 * draw.
	 */
	Rect srcRect = new Rect();
	Rect dstRect = new Rect();

	public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
		this.assets = assets;
		this.canvas = new Canvas(frameBuffer);
	}

	@Override
	public Image newImage(String file, ImageFormat format) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		if (format == ImageFormat.RGB565) {
			options.inPreferredConfig = Config.RGB_565;
		} else if (format == ImageFormat.ARGB4444) {
			options.inPreferredConfig = Config.ARGB_4444;
		} else {
			options.inPreferredConfig = Config.ARGB_8888;
		}
		Bitmap bitmap;
		try (InputStream in = assets.open(file)) {
			bitmap = BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load image from asset '" + file + "'", e);
		}
		// decodeStream returns null instead of throwing when the data is not an image it can read.
		if (bitmap == null) {
			throw new RuntimeException("Couldn't decode image from asset '" + file + "'");
		}
		// The decoder may give another config than the one asked for.
		if (bitmap.getConfig() == Config.RGB_565) {
			format = ImageFormat.RGB565;
		} else if (bitmap.getConfig() == Config.ARGB_4444) {
			format = ImageFormat.ARGB4444;
		} else {
			format = ImageFormat.ARGB8888;
		}
		return new AndroidImage(bitmap, format);
	}

	@Override
	public void drawImage(Image image, int x, int y) {
		canvas.drawBitmap(((AndroidImage) image).bitmap, x, y, null);
	}

	@Override
	public void drawScaledImage(Image image, int x, int y, int width, int height,
			int srcX, int srcY, int srcWidth, int srcHeight) {
		// Width and height become right and bottom edges, which are exclusive. For example, a 40
		// by 40 source drawn at 200 with width 80 covers 200 to 279, so it is drawn at double
		// size.
		srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
		dstRect.set(x, y, x + width, y + height);
		canvas.drawBitmap(((AndroidImage) image).bitmap, srcRect, dstRect, null);
	}

	@Override
	public void drawString(String text, int x, int y, Paint paint) {
		canvas.drawText(text, x, y, paint);
	}

	@Override
	public void drawRect(int x, int y, int width, int height, int color) {
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	@Override
	public void drawARGB(int a, int r, int g, int b) {
		canvas.drawARGB(a, r, g, b);
	}
}
