package com.cmcc.wificity.area10088.soft.activity.image;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cmcc.wificity.area10088.soft.activity.util.WebImageView;

/** The large picture: a tap closes its screen. */
public class DragImageView extends WebImageView {
	private Activity activity;

	public DragImageView(Context context) {
		super(context);
	}

	public DragImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setmActivity(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && activity != null) {
			activity.finish();
			return true;
		}
		return super.onTouchEvent(event) || event.getAction() == MotionEvent.ACTION_DOWN;
	}
}
