/*
 * A TextView that always reports being focused and ignores focus changes, so its marquee scrolling
 * keeps running without real focus.
 */
package com.cmcc.wificity.busplusnew.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 定义专属的textview，用于支持marquee效果
 * 
 */
public class MarqueeTextView extends TextView {

	public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MarqueeTextView(Context context) {
		super(context);
	}

	@Override
	public boolean isFocused() {
		// Any other code that checks focus will also see this view as focused.
		return true;
	}
	
	@Override
	protected void onFocusChanged(boolean focused, int direction,
			Rect previouslyFocusedRect) {
		// 忽略焦点变化，保持跑马灯效果
	}
}
