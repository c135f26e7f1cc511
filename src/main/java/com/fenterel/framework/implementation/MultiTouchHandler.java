/*
 * Touch listener for up to ten pointers. onTouch runs on the UI thread: it scales each event to
 * frame-buffer pixels, updates the per-pointer arrays and appends to a buffer. getTouchEvents,
 * called from the game loop, copies that buffer and empties it. Every method is synchronized on
 * the handler because both threads share the arrays and the buffer.
 */
package com.fenterel.framework.implementation;

import android.view.MotionEvent;
import android.view.View;

import com.fenterel.framework.Input.TouchEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The view's touch listener: turns each pointer's down, up and move into TouchEvents in
 * frame-buffer pixels and keeps them until the next getTouchEvents call.
 */
public class MultiTouchHandler implements TouchHandler {
	private static final int MAX_TOUCHPOINTS = 10;

	boolean[] isTouched = new boolean[MAX_TOUCHPOINTS];
	int[] touchX = new int[MAX_TOUCHPOINTS];
	int[] touchY = new int[MAX_TOUCHPOINTS];
	List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
	float scaleX;
	float scaleY;

	public MultiTouchHandler(View view, float scaleX, float scaleY) {
		view.setOnTouchListener(this);
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	@Override
	public synchronized boolean onTouch(View v, MotionEvent event) {
		int action = event.getActionMasked();
		int type;
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
			type = TouchEvent.TOUCH_DOWN;
		} else if (action == MotionEvent.ACTION_MOVE) {
			type = TouchEvent.TOUCH_DRAGGED;
		} else {
			type = TouchEvent.TOUCH_UP;
		}
		// A move reports every pointer; a down or up only the pointer it is about.
		for (int i = 0; i < event.getPointerCount(); i++) {
			int pointer = event.getPointerId(i);
			if ((type != TouchEvent.TOUCH_DRAGGED && i != event.getActionIndex())
					|| pointer >= MAX_TOUCHPOINTS) {
				continue;
			}
			TouchEvent touchEvent = new TouchEvent();
			touchEvent.type = type;
			touchEvent.pointer = pointer;
			// With scaleX 0.5 and scaleY 2, a touch at 100,100 is stored as 50,200.
			touchEvent.x = touchX[pointer] = (int) (event.getX(i) * scaleX);
			touchEvent.y = touchY[pointer] = (int) (event.getY(i) * scaleY);
			isTouched[pointer] = type != TouchEvent.TOUCH_UP;
			touchEventsBuffer.add(touchEvent);
		}
		return true;
	}

	@Override
	public synchronized boolean isTouchDown(int pointer) {
		// The pointer must be 0 to 9, or the array access throws.
		return isTouched[pointer];
	}

	@Override
	public synchronized int getTouchX(int pointer) {
		return touchX[pointer];
	}

	@Override
	public synchronized int getTouchY(int pointer) {
		return touchY[pointer];
	}

	@Override
	public synchronized List<TouchEvent> getTouchEvents() {
		List<TouchEvent> touchEvents = new ArrayList<TouchEvent>(touchEventsBuffer);
		touchEventsBuffer.clear();
		return touchEvents;
	}
}
