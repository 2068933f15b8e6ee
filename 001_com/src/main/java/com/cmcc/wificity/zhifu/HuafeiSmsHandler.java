/*
 * On message what 1, scans the inbox for messages from the given sender that mention the current
 * order id and contain "验证码：". It extracts the code from such a message and fills the code field
 * when the code is numeric.
 */
package com.cmcc.wificity.zhifu;

import android.os.Handler;
import android.os.Message;

import com.cmcc.wificity.lotteryticket.sms.SmsReader;

import java.util.ArrayList;

/**
 * 自动读取验证码
 *
 */
final class HuafeiSmsHandler extends Handler {

	final HuafeiZhiFuActivity activity;
	
	HuafeiSmsHandler(HuafeiZhiFuActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) { 
		if (msg.what == 1) {
			//读取收件箱中指定号码的短信
			activity.smsList = new ArrayList<>();
			activity.smsList = SmsReader.readInboxSms(activity, "10658777");
			//查找指定的验证码短信
			if (activity.smsList != null && activity.smsList.size() != 0) {
				for (int i = 0; i < activity.smsList.size(); i++) {
					if(activity.smsList.get(i).getNumber().startsWith("10658777")) {
						String smsBody = activity.smsList.get(i).getBody();
						//找到验证码短信
						if(smsBody.contains("尊敬的中国移动用户，您将通过积分支付重庆城订单，订单号：" + activity.orderBean.getOrder_id()) && smsBody.contains("验证码：")) {
							// Takes the six characters after the last full-width colon, so a body
							// ending "验证码：123456" gives "123456". The loop does not stop at a
							// match, so the last matching message in list order wins.
							activity.unusedText = smsBody.substring(smsBody.lastIndexOf("：") + 1, smsBody.lastIndexOf("：") + 7);
							HuafeiZhiFuActivity.markSmsReceived(activity, true);
						}
					}
				}
			}
			//如果此时异步回调成功,并且自动解析短信内容成功
			if (activity.smsReceived && HuafeiZhiFuActivity.isNumeric(activity, activity.unusedText)) {
				// smsReceived is set by markSmsReceived on a match but may also be true from an
				// earlier pass; the field is filled only if isNumeric accepts the text.
				activity.codeEdit.setText(activity.unusedText);
			} 
			
		}
		
	}
}
