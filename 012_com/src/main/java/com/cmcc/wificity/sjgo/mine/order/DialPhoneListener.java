/*
 * Dial-button handler for the customer-service dialog. It builds a tel: URI from the stored number
 * and opens the dialer with ACTION_DIAL, so the user still confirms the call.
 */
package com.cmcc.wificity.sjgo.mine.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pelvirex.plugin.ProxyActivity;

/**
 * 拨打电话listener
 */
final class DialPhoneListener implements DialogInterface.OnClickListener{
	final CustomerServiceCallback callback;
	private final String customerPhoneStr;
	DialPhoneListener(CustomerServiceCallback customerServiceCallback, String customerPhoneStr) {
		this.callback = customerServiceCallback;
		this.customerPhoneStr = customerPhoneStr;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Uri uri = Uri.parse("tel:"+ customerPhoneStr);
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		// The context is reached through the chain callback, then child listener, then adapter,
		// and the intent starts from the remote activity resolved for it.
		ProxyActivity.getRemoteActivity2(callback.childListener.adapter.context).startActivity(intent);
	}
}
