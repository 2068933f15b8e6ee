/*
 * On click, builds the SMS order service URL from the stored phone number and user id. Each value
 * is encrypted with DesBase64Tool before it becomes a query parameter, and the URL is passed to
 * goToService with the SMS ordering title.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;

/**
 * 短信订购监听器
 *
 */
final class OrderSmsClickListener implements View.OnClickListener{

	final CarDetailActivity activity;
	
	OrderSmsClickListener(CarDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// Missing preferences fall back to empty strings, which are still encrypted and sent.
		String phone = PreferenceUtils.getInstance().getSettingStr("phone", "");
		String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
			String shortMessageUrl = "http://203.0.113.10:8899/cos/service/traffic/orderMessage?phone="
					+ DesBase64Tool.encryptWithKey(phone, "YOUR_KEY")
					+ "&userId=" + DesBase64Tool.encryptWithKey(userId, "YOUR_KEY");
			 activity.goToService(shortMessageUrl, "短信订购");
	}

	
}
