/*
 * A WebImageView subclass that, after the parent constructor runs, reads the WebImageView src
 * drawable again and stores it, together with BitmapCache.getInstance(), in its own private
 * fields. It adds no other behavior.
 */
package com.cmcc.wificity.sjgo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.cmcc.wificity.sjgo.R;

public class GiftImageView extends WebImageView {

	private Drawable						defaultDrawable2;

	private BitmapCache						memoryCache2;

	static int								bufferSize2					= 0x5000;

	public GiftImageView(Context context) {
		this(context, null);
	}

	public GiftImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// init the image attr
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WebImageView);

		defaultDrawable2 = ta.getDrawable(R.styleable.WebImageView_src);
		ta.recycle();
		memoryCache2 = BitmapCache.getInstance();
	}
}
