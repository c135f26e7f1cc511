/*
 * View touch listener that also reports, per pointer, whether it is down and its X and Y, plus a
 * list of touch events.
 */
package com.fenterel.framework.implementation;

import android.view.View;

import com.fenterel.framework.Input;

import java.util.List;

public interface TouchHandler extends View.OnTouchListener {
	public boolean isTouchDown(int pointer);

	public int getTouchX(int pointer);

	public int getTouchY(int pointer);

	public List<Input.TouchEvent> getTouchEvents();
}
