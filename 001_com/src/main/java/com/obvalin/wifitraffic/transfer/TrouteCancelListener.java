/*
 * Handles cancellation of the line lookup progress dialog by calling setCallBackListener with null
 * for all three arguments, replacing the registered search callback.
 */
package com.obvalin.wifitraffic.transfer;

import android.content.DialogInterface;

import com.cmcc.wificity.WicityApplication;

/**
 * 取消查询
 * 
 * 
 */
final class TrouteCancelListener implements DialogInterface.OnCancelListener {

	final TrouteHandler handler;

	TrouteCancelListener(TrouteHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		WicityApplication.getInstance().setCallBackListener(null, null, null);
	}

}
