/*
 * Dialog button listener that closes the dialog whose button was clicked, whatever button index is
 * passed.
 */
package com.cmcc.wificity.activity.userinfo.adapter;

import android.content.DialogInterface;

final class DismissClickListener implements  DialogInterface.OnClickListener{
	final UserTokenAdapter adapter;

	DismissClickListener(UserTokenAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
