package com.cmcc.wificity.newspapers.news;

import android.content.DialogInterface;

/** "Bind now": closes the hint; the number is bound in the host's user centre. */
final class BindPhoneClickListener implements DialogInterface.OnClickListener {
	private final NewsListFragment fragment;

	BindPhoneClickListener(NewsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		fragment.emptyLayout.setVisibility(android.view.View.VISIBLE);
	}
}
