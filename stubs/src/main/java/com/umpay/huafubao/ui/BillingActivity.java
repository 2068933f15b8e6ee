// Stand-in for the Umpay phone-bill payment SDK: its billing screen; no payment is made here, so it closes at once as cancelled (unpaid).
package com.umpay.huafubao.ui;

import android.app.Activity;
import android.os.Bundle;

public class BillingActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
