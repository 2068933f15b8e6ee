// Stand-in for the Alipay payment SDK: a payment that is never made here; it answers "cancelled" (6001).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	public PayTask(Activity activity) {
	}

	public String pay(String orderInfo) {
		return "resultStatus={6001};memo={cancelled};result={}";
	}
}
