package com.cmcc.wificity.views;

import android.content.Context;
import android.util.AttributeSet;

/** A user's round avatar in the chat lists. */
public class RoundImageView extends CircularImage {

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
