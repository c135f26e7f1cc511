/*
 * Input that delegates to a MultiTouchHandler. The handler registers itself as the view's touch
 * listener and multiplies view coordinates by scaleX and scaleY.
 */
package com.fenterel.framework.implementation;

import android.content.Context;
import android.view.View;

import com.fenterel.framework.Input;

import java.util.List;

/**
 * Input from the touches on the render view, scaled to frame-buffer pixels.
 */
public class AndroidInput implements Input {
	TouchHandler touchHandler;

	public AndroidInput(Context context, View view, float scaleX, float scaleY) {
		touchHandler = new MultiTouchHandler(view, scaleX, scaleY);
	}

	@Override
	public List<TouchEvent> getTouchEvents() {
		return touchHandler.getTouchEvents();
	}
}
