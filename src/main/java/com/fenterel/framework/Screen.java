/*
 * Base of every screen: the game calls update, then paint, on the current screen each frame, and
 * routes pause, resume, dispose and the back key to it.
 */
package com.fenterel.framework;

import com.fenterel.framework.Input.TouchEvent;

/**
 * One screen of the game, updated and painted every frame while it is current.
 */
public abstract class Screen {
	protected final Game game;

	public Screen(Game game) {
		this.game = game;
	}

	public abstract void update(float deltaTime);

	public abstract void paint(float deltaTime);

	public abstract void pause();

	public abstract void resume();

	public abstract void dispose();

	public abstract void backButton();

	/**
	 * True when the event lies inside the rectangle; its right and bottom edges are outside.
	 */
	public boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
		// With x 0 and width 100, an event at x 99 is inside and one at x 100 is not.
		return event.x >= x && event.x < x + width && event.y >= y && event.y < y + height;
	}
}
