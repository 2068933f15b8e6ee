/*
 * Handles results of a news-detail request on the main thread. Code 11 renders the detail through
 * NewsDetailActivity.loadNewsDetail. Codes 3, 4 and 5 show the unreachable, timeout and generic
 * network-error toasts. Each of these four codes removes dialog 264.
 */
package com.zentezo.xxt.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.zentezo.xxt.view.NewToast;
import com.cmcc.wificity.R;

class NewsDetailHandler extends Handler {

	final NewsDetailActivity activity;

	NewsDetailHandler(NewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 11:
			// A rendering failure is only logged, so dialog 264 is still removed afterwards.
			try {
				NewsDetailActivity
						.loadNewsDetail(activity);
			} catch (Exception e) {
				Log.e("详情", e.toString());
			}
			activity.removeDialog(264);
			break;

		case 3:
			activity.removeDialog(264);
			NewToast.makeText(activity,
					R.string.xxt_network_unreachable,
					Toast.LENGTH_LONG).show();

			break;
		case 4:
			activity.removeDialog(264);
			NewToast.makeText(activity,
					R.string.xxt_network_socketTimeout,
					Toast.LENGTH_LONG).show();
			break;
		case 5:
			activity.removeDialog(264);
			NewToast.makeText(activity,
					R.string.xxt_network_error,
					Toast.LENGTH_LONG).show();
			break;

		}
	}
}
