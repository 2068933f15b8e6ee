/*
 * Clears the application's registered search callback, passing null for all three arguments, when
 * the user cancels the fragment's progress dialog.
 */
package com.obvalin.wifitraffic.transfer;

import android.content.DialogInterface;

import com.cmcc.wificity.WicityApplication;

final class StationFragmentCancelListener implements DialogInterface.OnCancelListener {
	final StationFragmentHandler handler;

	StationFragmentCancelListener(StationFragmentHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		WicityApplication.getInstance_2().setCallBackListener(null, null, null);
	}
}
