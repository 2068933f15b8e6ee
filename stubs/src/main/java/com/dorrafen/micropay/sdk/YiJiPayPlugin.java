// Stand-in for the Yiji card-payment SDK: no payment is made here, so the caller never gets the paid result (200); the order stays unpaid.
package com.dorrafen.micropay.sdk;

import android.app.Activity;

public class YiJiPayPlugin {
	public static void startPay(Activity activity, int requestCode, String partnerId, String token,
			String orderNo, String securityKey, String userId) {
	}
}
