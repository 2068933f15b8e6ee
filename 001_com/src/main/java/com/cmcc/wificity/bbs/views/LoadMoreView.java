/*
 * Row for loading earlier floors that switches between three looks: the default prompt, a spinner
 * with a loading text, and an error text that asks for a retry tap.
 */
package com.cmcc.wificity.bbs.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cmcc.wificity.R;

/**
 * 加载之前楼层的按钮视图
 */
public final class LoadMoreView extends LinearLayout{


	private LinearLayout container;
	private ProgressBar progressBar;
	private TextView hintView;

	public LoadMoreView(Context context) {
		super(context);
		inflate(context, R.layout.bbs_loadmore, this);
		container = (LinearLayout) findViewById(R.id.loadmore);
		progressBar = (ProgressBar) findViewById(R.id.pb);
		hintView = (TextView) findViewById(R.id.hint);

		showDefault();
	}

	private void showDefault() {
		this.setClickable(true);
		progressBar.setVisibility(View.GONE);
		hintView.setText("查看之前的楼层");
	}

	public final void showLoading() {
		// Clicks are turned off while loading so a second tap can't start another load; the
		// default and error states turn them back on so the user can retry.
		this.setClickable(false);
		progressBar.setVisibility(View.VISIBLE);
		hintView.setText("正在加载...");
	}

	public final void showError() {
		this.setClickable(true);
		progressBar.setVisibility(View.GONE);
		hintView.setText("加载失败,点击重新加载");
	}

	public final void reset() {
		showDefault();
	}

	/**
	 * State 0 hides the inner container and 1 shows it; any other value leaves it as it is. Only
	 * the container changes, not this view itself.
	 */
	public final void setViewState(int state) {
		if (state == 0) {
			container.setVisibility(View.GONE);
		} else if (state == 1) {
			container.setVisibility(View.VISIBLE);
		}
	}

}
