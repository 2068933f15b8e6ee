/*
 * Title bar that inflates custom_title_bar into itself and takes its title from the first
 * WicityTitle XML attribute or, when that is empty, from the hosting activity. It wires the back
 * image to a listener tied to that activity, and setters can later replace the back listener or
 * the title text.
 */
package com.cmcc.wificity.sjgo.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;

public class TitleView extends LinearLayout {

	private ImageView backButton;
	private TextView titleText;
	Context context;

	public TitleView(Context context) {
		this(context, null);
	}

	public TitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.custom_title_bar, this);
		TypedArray obtainStyledAttributes = context.obtainStyledAttributes(
				attrs, R.styleable.WicityTitle);
		// Index 0 is the first attribute of the WicityTitle styleable; the TypedArray is recycled
		// right after reading.
		String title_name = obtainStyledAttributes.getString(0);
		obtainStyledAttributes.recycle();
		backButton = (ImageView) findViewById(R.id.back_btn);
		titleText = (TextView) findViewById(R.id.title_name);
		// The context must be an Activity; inflating this view with any other context throws
		// ClassCastException here.
		Activity parentActivity = (Activity) context;
		backButton.setOnClickListener(new BackClickListener(this,
				parentActivity));
		if (TextUtils.isEmpty(title_name)) {
			titleText.setText(parentActivity.getTitle());
		} else {
			titleText.setText(title_name);
			parentActivity.setTitle(title_name);
		}
		this.context = context;
	}

	public void setOnBackLisener(OnClickListener listener) {
		backButton.setOnClickListener(listener);
	}

	public void setOnBackLogLisener(final String flag) {
		backButton.setOnClickListener(new CloseClickListener(this));
	}

	public void setTilte(String text) {
		titleText.setText(text);
	}

	/**
	 * Resolves the string resource and passes it to setTilte, so only this bar's text changes, not
	 * the activity's title.
	 */
	public void setTitle(int resid) {
		setTilte(getContext().getString(resid));
	}
}
