/*
 * Reads the stored phone number and user id, DES-encrypts and Base64-encodes each with
 * DesBase64Tool, puts them in the query string of an order-by-SMS request URL, and opens that URL
 * in ViolationBrowserWapActivity from the activity held by the given ViolationDetailView.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;

final class DetailOrderSmsClickListener  implements View.OnClickListener
{
	final ViolationDetailView view;

	DetailOrderSmsClickListener(ViolationDetailView violationDetailView)
	{
		this.view= violationDetailView;
	}

	public final void onClick(View v)
	{
		// A missing setting falls back to an empty string, so the URL is still built, using
		// encrypted empty values.
		String phone = PreferenceUtils.getInstance()
				.getSettingStr("phone", "");
		String uid = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		String desPhone = DesBase64Tool.encryptWithKey(phone, "DES_KEY_PLACEHOLDER");
		String desUID = DesBase64Tool.encryptWithKey(uid, "DES_KEY_PLACEHOLDER");

		String url = "http://203.0.113.10:8899/cos/service/traffic/orderMessage" + "?phone=" + desPhone + "&userId=" + desUID;
		Intent localIntent = new Intent();
		localIntent = new Intent(this.view.activity, ViolationBrowserWapActivity.class);
		localIntent.putExtra("StartWidgetUUID", url);
		localIntent.putExtra("TITLE", "短信订购");
		this.view.activity.startActivity(localIntent);
	}
}
