/*
 * Contract for loading images from the assets and drawing images, text, filled rectangles and
 * whole-frame fills. The game draws only through it, and its Android side draws into the frame
 * buffer.
 */
package com.fenterel.framework;

import android.graphics.Paint;

/**
 * Loads images and draws images, text and rectangles into the frame buffer.
 */
public interface Graphics {
	public static enum ImageFormat {
		ARGB8888, ARGB4444, RGB565
	}

	public Image newImage(String file, ImageFormat format);

	public void drawImage(Image image, int x, int y);

	public void drawScaledImage(Image image, int x, int y, int width, int height,
			int srcX, int srcY, int srcWidth, int srcHeight);

	public void drawString(String text, int x, int y, Paint paint);

	public void drawRect(int x, int y, int width, int height, int color);

	public void drawARGB(int a, int r, int g, int b);
}
