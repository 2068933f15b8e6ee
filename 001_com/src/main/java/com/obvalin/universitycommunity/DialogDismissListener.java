package com.obvalin.universitycommunity;

import android.view.View;

 final class DialogDismissListener implements View.OnClickListener {
	final UserMessageAdapter	owner;

	DialogDismissListener(UserMessageAdapter userMessageAdapter) {
		this.owner = userMessageAdapter;
	}

	@Override
	public final void onClick(View v) {
		if (owner.dialogHolder.dialogHost.dialog.isShowing()) {
			owner.dialogHolder.dialogHost.dialog.dismiss();
		}
	}
}
