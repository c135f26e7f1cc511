/*
 * Touch input handed over as a list of TouchEvents. Each event's type holds one of the three
 * constants, and pointer tells apart fingers that are down at once.
 */
package com.fenterel.framework;

import java.util.List;

/**
 * Touch events since the last call, in frame-buffer pixels.
 */
public interface Input {
	public static class TouchEvent {
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;
		public static final int TOUCH_DRAGGED = 2;

		public int type;
		public int x, y;
		public int pointer;
	}

	public List<TouchEvent> getTouchEvents();
}
