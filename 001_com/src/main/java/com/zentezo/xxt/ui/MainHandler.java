/*
 * Handles startup messages for the main activity, chaining steps by code. Code 8 fetches user info
 * with the static userId and ticket, 39 starts a data sync, and 268 dismisses the shared progress
 * dialog, toasts and redirects. Codes 3, 4, 5, 7 and 38 dismiss the dialog, toast and finish the
 * activity, so the static progressDialog must exist before any of these arrive.
 */
package com.zentezo.xxt.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zentezo.xxt.view.NewToast;
import com.cmcc.wificity.R;

final class MainHandler extends Handler {
    final MainActivity activity;
    
    MainHandler(MainActivity activity){
        super();
        this.activity = activity;
    }

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 7:
			MainActivity.progressDialog.dismiss();
			NewToast.makeText(activity, "您未订购校讯通业务，暂时无法访问本栏目",
					Toast.LENGTH_SHORT).show();
			activity.finish();
			break;
		case 3:
			MainActivity.progressDialog.dismiss();
			NewToast.makeText(activity, R.string.xxt_network_unreachable,
					Toast.LENGTH_SHORT).show();
			activity.finish();
			break;
		case 4:
			MainActivity.progressDialog.dismiss();
			NewToast.makeText(activity, R.string.xxt_network_socketTimeout, Toast.LENGTH_SHORT).show();
			activity.finish();
			break;
		case 5:
			MainActivity.progressDialog.dismiss();
			NewToast.makeText(activity, R.string.xxt_network_error,
					Toast.LENGTH_SHORT).show();
			activity.finish();
			break;
		case 8:
			// Codes 8 and 39 leave the progress dialog showing while the flow continues.
			activity.getUserInfo(MainActivity.userId, MainActivity.ticket);
			break;
		case 268:
			MainActivity.progressDialog.dismiss();
			NewToast.makeText(activity, "同步校讯通账号连接成功", Toast.LENGTH_SHORT)
					.show();
			activity.redirectActivity();
			break;
		case 38:
			MainActivity.progressDialog.dismiss();
			NewToast.makeText(activity, "网络异常，同步校讯通失败，请重试",
					Toast.LENGTH_SHORT).show();
			activity.finish();
			break;
		case 39:
			activity.syncData();
			break;

		default:
			break;
		}
	}
}
