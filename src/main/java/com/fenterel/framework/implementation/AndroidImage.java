/*
 * Image backed by a Bitmap. Its size comes from the Bitmap, and its format is the one newImage
 * found after decoding. dispose recycles the bitmap, after which the image must not be drawn.
 */
package com.fenterel.framework.implementation;

import android.graphics.Bitmap;

import com.fenterel.framework.Graphics.ImageFormat;
import com.fenterel.framework.Image;

/**
 * Image over a decoded Bitmap and the format it was decoded in.
 */
public class AndroidImage implements Image {
	Bitmap bitmap;
	ImageFormat format;

	public AndroidImage(Bitmap bitmap, ImageFormat format) {
		this.bitmap = bitmap;
		this.format = format;
	}

	@Override
	public int getWidth() {
		return bitmap.getWidth();
	}

	@Override
	public int getHeight() {
		return bitmap.getHeight();
	}

	@Override
	public ImageFormat getFormat() {
		return format;
	}

	@Override
	public void dispose() {
		bitmap.recycle();
	}
}
