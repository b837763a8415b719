/*
 * Declares handlers for key, touch, trackball, generic-motion and configuration-change events;
 * each input handler returns a boolean result to its caller.
 */
package com.renberel.supplier.util;

import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;

public interface ViewEventListener {

	boolean onKeyDown(KeyEvent event);

	boolean onKeyUp(KeyEvent event);

	boolean onKeyMultiple(int count, KeyEvent event);

	boolean onGenericMotionEvent(MotionEvent event);

	boolean onTouchEvent(MotionEvent event);

	boolean onTrackballEvent(MotionEvent event);

	void onConfigurationChanged(Configuration newConfig);
}
