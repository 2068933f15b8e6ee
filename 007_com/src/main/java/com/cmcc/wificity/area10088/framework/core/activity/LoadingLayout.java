package com.cmcc.wificity.area10088.framework.core.activity;

import android.view.View;
import android.widget.TextView;

/**
 * The loading and retry state of a screen: while loading or failed the content view is hidden; a
 * click on the error view (a TextView shows the error text) shows loading again and retries.
 */
public class LoadingLayout {
	public View contentView;
	public View errorView;
	View loadingView;
	private final Runnable retry;

	LoadingLayout(View contentView, View loadingView, View errorView, Runnable retry) {
		this.contentView = contentView;
		this.loadingView = loadingView;
		this.errorView = errorView;
		this.retry = retry;
	}

	public void showLoading() {
		show(loadingView, true);
		show(errorView, false);
		show(contentView, false);
	}

	public void hideLoading() {
		show(loadingView, false);
		show(errorView, false);
		show(contentView, true);
	}

	public void showRetry() {
		show(loadingView, false);
		show(contentView, false);
		if (errorView != null) {
			errorView.setVisibility(View.VISIBLE);
			errorView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showLoading();
					retry.run();
				}
			});
		}
	}

	void setErrorText(String text) {
		if (errorView instanceof TextView) {
			((TextView) errorView).setText(text);
		}
	}

	private static void show(View view, boolean visible) {
		if (view != null) {
			view.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}
}
