/*
 * Dialog button handler that only closes the dialog it was clicked in.
 */
package com.cmcc.wificity.zhifu.quickpay;

import android.content.DialogInterface;

final class DismissClickListener implements
		DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
