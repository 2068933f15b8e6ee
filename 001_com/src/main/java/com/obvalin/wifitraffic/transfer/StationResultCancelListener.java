/*
 * Unregisters the application's search callback, passing null for all three arguments, when the
 * user cancels the result screen's progress dialog.
 */
package com.obvalin.wifitraffic.transfer;

import android.content.DialogInterface;

import com.cmcc.wificity.WicityApplication;

final class StationResultCancelListener implements DialogInterface.OnCancelListener {
	final StationResultHandler handler;

	StationResultCancelListener(StationResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		WicityApplication.getInstance_2().setCallBackListener(null, null, null);
	}
}
