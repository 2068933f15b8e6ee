/*
 * On message what 1, scans the inbox for a confirmation message from the given sender. It records
 * the sender number and the reply digits the message asks for, stops watching for SMS, and opens
 * the auto-reply dialog.
 */
package com.cmcc.wificity.zhifu;

import android.os.Handler;
import android.os.Message;

import com.cmcc.wificity.lotteryticket.sms.SmsReader;

import java.util.ArrayList;

/**
 * 自动读取支付确认短信
 *
 */
final class WanChengSmsHandler extends Handler {
		
		final ZhiFuWanChengActivity activity;
		
		WanChengSmsHandler(ZhiFuWanChengActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public final void handleMessage(Message msg) { 
			if (msg.what == 1) {
				//读取收件箱中指定号码的短信
				activity.smsList = new ArrayList<>();
				activity.smsList = SmsReader.readInboxSms(activity, "10658008");
				//查找指定的确认短信
				if (activity.smsList != null && activity.smsList.size() != 0) {
					for (int i = 0; i < activity.smsList.size(); i++) {
						if(activity.smsList.get(i).getNumber().startsWith("10658008")) {
							String smsBody = activity.smsList.get(i).getBody();
							//找到确认短信
							if(smsBody.contains("确认支付请回复数字")) {
								// Keeps the three characters after the first "字" in the body, so
								// "...确认支付请回复数字123" yields "123"; this value, stored in orderId,
								// is what WanChengDialogListener sends.
								activity.orderId = smsBody.substring(smsBody.indexOf("字") + 1, smsBody.indexOf("字") + 4);
								activity.unusedText = activity.smsList.get(i).getNumber();
								ZhiFuWanChengActivity.markSmsSent(activity, true);
								if(activity.smsObserver != null) {
									activity.getContentResolver().unregisterContentObserver(activity.smsObserver);
								}
							}
						}
					}
				}
				// smsSent may already be true from an earlier pass, in which case the dialog opens
				// again.
				if (activity.smsSent) {
					ZhiFuWanChengActivity.showAutoReplyDialog(activity);
				} 
			}
		}
	}
