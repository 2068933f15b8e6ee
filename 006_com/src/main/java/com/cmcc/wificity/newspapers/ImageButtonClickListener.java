package com.cmcc.wificity.newspapers;

import android.view.View;

/** The title's back button closes the news screen. */
final class ImageButtonClickListener implements View.OnClickListener {
	private final NewsNewActivity fragment;

	ImageButtonClickListener(NewsNewActivity fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.f().finish();
	}
}
