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
	 * Only the two-argument constructor inflates the layout. Tabs built with this one have null
	 * icon and label, so the setters below would throw.
	 */
	public MyBottomTab(Context context) {
		super(context, null);
	}

	public MyBottomTab(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflated straight into this layout, which is its parent.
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
