/*
 * Closes the popup window of the activity reached through the owning ShowPopupClickListener's
 * owner, but only while it is showing.
 */
package com.obvalin.universitycommunity;

import android.view.View;

 final class DialogDismissListener implements View.OnClickListener {
	final ShowPopupClickListener	owner;

	DialogDismissListener(ShowPopupClickListener showPopupClickListener) {
		this.owner = showPopupClickListener;
	}

	@Override
	public final void onClick(View v) {
		if (owner.owner.activity.popupWindow.isShowing()) {
			owner.owner.activity.popupWindow.dismiss();
		}
	}
}
