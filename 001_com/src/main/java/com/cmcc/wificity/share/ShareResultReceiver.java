/*
 * Receives the share result broadcast for TestShareActivity and shows it as a short toast reading
 * success, failure or cancelled.
 */
package com.cmcc.wificity.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class ShareResultReceiver extends BroadcastReceiver {
	final TestShareActivity activity;

	ShareResultReceiver(TestShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// 1: success, 2: failure (default), 3: cancelled
		int code = intent.getIntExtra("FLAG_SHARE_CALL_BACK", 2);
		String message = "";
		// A code outside 1 to 3 keeps the empty message, and the toast is still shown.
		switch (code) {
			case 1:
				message = "成功分享";
				break;
			case 2:
				message = "分享失败";
				break;
			case 3:
				message = "取消分享";
				break;
		}
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

}
