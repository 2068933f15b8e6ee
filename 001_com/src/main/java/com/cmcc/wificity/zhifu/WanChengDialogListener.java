/*
 * On a click, prepares a broadcast PendingIntent for the activity's sent action, sends the reply
 * SMS using the number and reply text found by WanChengSmsHandler, and then leaves the screen
 * through back().
 */
package com.cmcc.wificity.zhifu;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * 提示对话框点击事件监听
 *      
 */
final class WanChengDialogListener implements DialogInterface.OnClickListener {
		
		final ZhiFuWanChengActivity activity;
		
		WanChengDialogListener(ZhiFuWanChengActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onClick(DialogInterface dialog, int which) {
			activity.smsIntent = new Intent(activity.sentAction);
			activity.sentPendingIntent = PendingIntent.getBroadcast(activity, 0,
					activity.smsIntent, 0);
			ZhiFuWanChengActivity.sendSms(activity, activity.unusedText, activity.orderId);
			activity.back();
		}
}
