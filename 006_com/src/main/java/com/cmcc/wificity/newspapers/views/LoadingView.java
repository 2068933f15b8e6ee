/*
 * Builds the footer that NewsAutoLoadOldListView shows while more rows load. The footer is a
 * vertical, centred stack of a one-pixel divider, a small spinning progress bar and a "loading"
 * caption. The list creates it once in its constructor and adds or removes it through its show and
 * hide methods.
 */
package com.cmcc.wificity.newspapers.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cmcc.wificity.newspapers.R;
import com.cylalix.wicity.core.TYUiHelper;

/**
 * 加载中View
 *
 */
class LoadingView extends LinearLayout {
	
	public LoadingView(NewsAutoLoadOldListView owner, Context context) {
		this(owner, context, null);
	}
	
	/**
	 * attrs is accepted but ignored: super always gets null attributes, so this view takes no XML
	 * styling.
	 */
	private LoadingView(NewsAutoLoadOldListView owner, Context context, AttributeSet attrs) {
		super(context, null);
		this.owner = owner;
		// Init instance
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		// The divider is an empty layout, one pixel high across the full width, coloured only by
		// its background resource.
		LinearLayout splitLine = new LinearLayout(context, null);
		LayoutParams splitLineParams = new LayoutParams(LayoutParams.FILL_PARENT, 1);
		splitLine.setBackgroundResource(R.color.loading_split_line);
		addView(splitLine, splitLineParams);
		// Add progressbar
		ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		LayoutParams progressBarParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addView(progressBar, progressBarParams);
		// Add tips
		TextView tips = new TextView(context);
		TYUiHelper.styleText(tips, "14sp");
		tips.setGravity(Gravity.CENTER);
		tips.setText("正在加载...");
		tips.setTextColor(getResources().getColor(android.R.color.black));
		addView(tips);
	}
	
	private final NewsAutoLoadOldListView owner;
}
