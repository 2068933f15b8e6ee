/*
 * Handles a pick in the phone-number dialog: it closes the dialog and starts ACTION_CALL for the
 * chosen number. which is the index of the picked item, so phones must be in the same order as the
 * dialog's items; which 1 dials phones[1].
 */
package com.obvalin.wifipre;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 
 * ShopsDetailActivity 选取拨打电话事件监听器
 * 
 */
final class ShopsDetailCallDialogListener implements DialogInterface.OnClickListener {

	final ShopsDetailActivity activity;
	
	private final String[] phones;

	ShopsDetailCallDialogListener(ShopsDetailActivity activity, String[] phones) {
		this.activity = activity;
		this.phones = phones;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// 跳转手机拨打电话界面
		Intent intent = new Intent(
				Intent.ACTION_CALL,
				Uri.parse("tel:"
						+ phones[which]));
		activity.startActivity(intent);
	}

}
