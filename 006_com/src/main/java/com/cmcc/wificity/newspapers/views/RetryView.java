/*
 * Builds the footer the list shows after a failed load: a horizontal row with a "connection
 * failed" caption and a retry button. The list looks the button up through getButtonId and
 * attaches RetryClickListener to it.
 */
package com.cmcc.wificity.newspapers.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 重试View
 *
 */
class RetryView extends LinearLayout {
	
	public RetryView(NewsAutoLoadOldListView owner, Context context) {
		this(owner, context, null);
	}
	
	private RetryView(NewsAutoLoadOldListView owner, Context context, AttributeSet attrs) {
		super(context, null);
		this.owner = owner;
		setOrientation(HORIZONTAL);
		// Retry tips
		TextView retryTips = new TextView(context);
		LayoutParams retryTipsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// A weight of 1 with wrap-content width lets the caption take all leftover width, which
		// pushes the button to the right end.
		retryTipsParams.weight = 1f;
		retryTips.setLayoutParams(retryTipsParams);
		retryTips.setText("连接失败");
		retryTips.setTextColor(getResources().getColor(android.R.color.black));
		addView(retryTips);
		// Retry button
		this.retryButton = new Button(context);
		// The fixed id lets the owning list find the button with findViewById after construction.
		this.retryButton.setId(272);// id为0x00000110
		this.retryButton.setText("重试");
		this.retryButton.setTextColor(getResources().getColor(android.R.color.black));
		addView(this.retryButton);
	}
	
	/**
	 * 获取重试Button的ID
	 * @return Retry button's ID
	 */
	public final int getButtonId() {
		// Always returns the id set in the constructor, since the button is created there and
		// never replaced.
		return this.retryButton.getId();
	}
	
	private final NewsAutoLoadOldListView owner;
	private Button retryButton;
}
