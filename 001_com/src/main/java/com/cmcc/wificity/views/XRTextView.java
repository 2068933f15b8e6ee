package com.cmcc.wificity.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The text view of the payment screen's offer line. */
public class XRTextView extends TextView {

	public XRTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
