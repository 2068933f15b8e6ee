package com.cmcc.wificity.plus.core.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A text that scrolls as a marquee even without focus.
 */
public class MarqueeTextView extends AlwaysMarqueeTextView {

	public MarqueeTextView(Context context) {
		super(context);
	}

	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
