package com.cmcc.wificity.plus.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text that scrolls as a marquee even without focus.
 */
public class AlwaysMarqueeTextView extends TextView {

	public AlwaysMarqueeTextView(Context context) {
		super(context);
	}

	public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean isFocused() {
		return true;
	}
}
