/*
 * Pixel size and format of a loaded image, plus dispose.
 */
package com.fenterel.framework;

public interface Image {
	public int getWidth();

	public int getHeight();

	public Graphics.ImageFormat getFormat();

	public void dispose();
}
