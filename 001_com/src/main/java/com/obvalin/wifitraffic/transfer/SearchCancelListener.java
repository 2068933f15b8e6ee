/*
 * Reacts to the user cancelling the search progress dialog by passing null for all three arguments
 * of the application-wide setCallBackListener.
 */
package com.obvalin.wifitraffic.transfer;

import android.content.DialogInterface;

import com.cmcc.wificity.WicityApplication;

final class SearchCancelListener implements DialogInterface.OnCancelListener {

	final LineDetailHandler handler;
	
	SearchCancelListener(LineDetailHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		WicityApplication.getInstance_2().setCallBackListener(null, null, null);
	}
}
