/*
 * Dialog button handler that closes the dialog it was clicked in and does nothing else, whatever
 * button index it receives.
 */
package com.zentezo.xxt.ui;

import android.content.DialogInterface;

/**
 * 点击"取消"按钮取消会话框
 */
final class DismissDialogClickListener implements
		DialogInterface.OnClickListener {
    final DraftMassageActivity.PopupClickListener owner;

	DismissDialogClickListener(DraftMassageActivity.PopupClickListener popupClickListener) {
		this.owner = popupClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
