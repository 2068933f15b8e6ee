package com.cmcc.wificity.newspapers;

import android.content.Intent;
import android.view.View;

/** The "more" button opens the category editor. */
final class MoreClickListener implements View.OnClickListener {
	private final NewsNewActivity fragment;

	MoreClickListener(NewsNewActivity fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.f().startActivity(new Intent(fragment.f(), NewsCategoryActivity.class));
	}
}
