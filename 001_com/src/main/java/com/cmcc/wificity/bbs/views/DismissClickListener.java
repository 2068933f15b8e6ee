/*
 * Click handler that closes the private-message dialog it was built with; the cancel button uses
 * it.
 */
package com.cmcc.wificity.bbs.views;

import android.view.View;

final class DismissClickListener implements android.view.View.OnClickListener {
	final SendPrivateMsgDialog dialog;

	DismissClickListener(SendPrivateMsgDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
