/*
 * A bottom-tab view made of an icon and a text label inflated into this RelativeLayout, with
 * setters that change the image and the text.
 */
package com.obvalin.wifitraffic.way.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvalin.wifitraffic.R;

public class MyBottomTab extends RelativeLayout {

	private ImageView icon;
	private TextView label;

	/**
	 * Delegates to the two-argument constructor, which inflates the layout and binds the
	 * icon and label.
	 */
	public MyBottomTab(Context context) {
		this(context, null);
	}

	public MyBottomTab(Context context, AttributeSet attrs) {
		super(context, attrs);
		// attachToRoot true adds the inflated views as children of this layout, so the lookups
		// below find them and both setters work after either constructor.
		LayoutInflater.from(context).inflate(R.layout.widget_channel_button, this, true);
		icon = (ImageView) findViewById(R.id.tabIcon);
		label = (TextView) findViewById(R.id.tabLabel);
	}

	public void setImageResource(int resId) {
		icon.setImageResource(resId);
	}

	public void setText(String s) {
		label.setText(s);
	}

}
