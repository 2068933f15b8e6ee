/*
 * A ScrollView that never takes touches away from its children but still passes each gesture's
 * down and cancel events to its own scroll handling. It consumes every event that reaches it
 * directly.
 */
package com.cmcc.wificity.busplusnew.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {

	public VerticalScrollView(Context context) {
		super(context);
	}

	public VerticalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_CANCEL:
			super.onTouchEvent(ev);
			break;
		case MotionEvent.ACTION_DOWN:
			super.onTouchEvent(ev);
			break;
		}
		// Returning false leaves the move events with the child under the finger.
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		super.onTouchEvent(ev);
		return true;
	}

}
