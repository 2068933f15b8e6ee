/*
 * Sets the advert view's isOnTouch flag while a finger is pressed down and clears it on any other
 * touch action.
 */
package com.cmcc.wificity.views;

import android.view.MotionEvent;
import android.view.View;

/**
 * 匿名内部类的外部类声明
 */
final class AdvertNewTouchListener implements View.OnTouchListener{
	final AdvertNewView advertNewView;
	AdvertNewTouchListener(AdvertNewView advertNewView) {
		this.advertNewView = advertNewView;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			advertNewView.isOnTouch = true;
		} else {
			advertNewView.isOnTouch = false;
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}
