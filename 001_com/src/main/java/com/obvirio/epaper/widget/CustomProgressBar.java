package com.obvirio.epaper.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A download's progress bar; its style colours it: 1 running, 2 paused, 3 failed. */
public class CustomProgressBar extends ProgressBar {
	public CustomProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.progressBarStyleHorizontal);
		setMax(100);
	}

	public void setCustomProgressStyle(int style) {
		int color = style == 3 ? Color.RED : style == 2 ? Color.GRAY : Color.GREEN;
		if (getProgressDrawable() != null) {
			getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
		}
	}
}
