package com.cmcc.wificity.newspapers.news;

import android.content.DialogInterface;

/** A cancelled bind-phone hint leaves the empty list shown. */
final class CancelDialogListener implements DialogInterface.OnCancelListener {
	private final NewsListFragment fragment;

	CancelDialogListener(NewsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		fragment.emptyLayout.setVisibility(android.view.View.VISIBLE);
	}
}
