package com.cmcc.wificity.newad;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager that shows the ads of an ad loop.
 */
public class NewAdView extends ViewPager {

	public NewAdView(Context context) {
		super(context);
	}

	public NewAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
