/*
 * The game loop. resume starts a thread that runs while running stays true: it measures the time
 * since the last frame, updates and paints the current screen into the frame buffer, then
 * stretches the buffer over the surface. pause clears the flag and blocks until that thread has
 * ended, so resume and pause must alternate.
 */
package com.fenterel.framework.implementation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Render view whose own thread updates and paints the current screen each frame, then draws the
 * frame buffer scaled over the surface.
 */
public class AndroidFastRenderView extends SurfaceView implements Runnable {
	AndroidGame game;
	Bitmap frameBuffer;
	Thread renderThread;
	SurfaceHolder holder;
	/**
	 * It is volatile so that the render thread sees pause clear it.
	 */
	volatile boolean running = false;

	public AndroidFastRenderView(AndroidGame game, Bitmap frameBuffer) {
		super(game);
		this.game = game;
		this.frameBuffer = frameBuffer;
		this.holder = getHolder();
	}

	public void resume() {
		running = true;
		renderThread = new Thread(this);
		renderThread.start();
	}

	@Override
	public void run() {
		Rect dstRect = new Rect();
		long startTime = System.nanoTime();
		while (running) {
			// deltaTime is in hundredths of a second: 10,000,000 ns each.
			float deltaTime = (System.nanoTime() - startTime) / 10000000.0f;
			// The clock restarts before update and paint, so the time this frame's work takes is
			// counted in the next deltaTime.
			startTime = System.nanoTime();
			game.getCurrentScreen().update(deltaTime);
			game.getCurrentScreen().paint(deltaTime);
			// With no surface yet only the drawing is skipped.
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				canvas.getClipBounds(dstRect);
				canvas.drawBitmap(frameBuffer, null, dstRect, null);
				holder.unlockCanvasAndPost(canvas);
			}
		}
	}

	public void pause() {
		running = false;
		while (true) {
			try {
				renderThread.join();
				return;
			} catch (InterruptedException e) {
				// keep waiting for the render thread to end
			}
		}
	}
}
