/*
 * Handles results for ActivityBoardDetailActivity: message 5376 loads request.introduction as HTML
 * into the web view, and 13565953 sends 5380 to the activity's handler and toasts msg.obj when it
 * is present.
 */
package com.obvalin.wifipre;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ActivityBoardDetailHandler extends Handler {

	final ActivityBoardDetailActivity activity;
	
	ActivityBoardDetailHandler(ActivityBoardDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Because dispatchMessage is overridden, a Runnable posted to this handler is not run; only
	 * msg.what decides what happens.
	 */
	@Override
	public final void dispatchMessage(Message msg) {
		if (msg.what == 5376) {
			System.out.println("getActivityBoardDetail"
					+ activity.request.introduction);
			activity.webView.loadDataWithBaseURL(null, activity.request.introduction,
					"text/html", "utf-8", null);
		} else if (msg.what == 13565953) {
			// 失败通知Handler
			activity.handler.sendEmptyMessage(5380);
			if (msg.obj != null) {
				String message = msg.obj.toString();
				Toast.makeText(activity.getApplicationContext(), message,
						Toast.LENGTH_LONG).show();
			}
		}
	}

}
