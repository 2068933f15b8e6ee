package com.cmcc.wificity.newspapers.news;

import android.content.DialogInterface;

/** Closes the bind-phone hint. */
final class CancelClickListener implements DialogInterface.OnClickListener {
	private final NewsListFragment fragment;

	CancelClickListener(NewsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		fragment.emptyLayout.setVisibility(android.view.View.VISIBLE);
	}
}
