package com.cmcc.wificity.area10088.soft.activity.util;

import android.content.DialogInterface;

/** When the call dialog is cancelled, the button drops the "calling" image it showed. */
final class CancelListener implements DialogInterface.OnCancelListener {
	private final CustomerServiceButton button;

	CancelListener(CustomerServiceButton button) {
		this.button = button;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		button.setImageDrawable(null);
	}
}
