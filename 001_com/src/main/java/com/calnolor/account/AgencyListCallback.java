/*
 * Handles the reply to the agency-list request. When the reply is good, the data object is passed
 * to AddHomeBillsActivity.parseAgencyList. A null reply, a resultCode other than "200", data that
 * is missing or empty, or any exception all show the same toast and finish the activity, so the
 * screen never stays open without an agency list. Unlike the save callback, it acts on the UI
 * directly instead of through handler messages.
 */
package com.calnolor.account;

import android.widget.Toast;

import com.calnolor.account.common.UserInfoCache;
import com.calnolor.account.connection.UcConnect;

import org.json.JSONObject;

final class AgencyListCallback implements UcConnect.ResultCallback {
	final AddHomeBillsActivity addHomeBillsActivity;

	AgencyListCallback(AddHomeBillsActivity activity) {
		this.addHomeBillsActivity = activity;
	}

	@Override
	public final void onResult(String response) {
		if (UserInfoCache.debug) {
			System.out.println("接口数据:" + response);
		}
		if (response == null) {
			Toast.makeText(this.addHomeBillsActivity,
					"未取到收费单位信息，请稍候再试……",
					Toast.LENGTH_LONG).show();
			this.addHomeBillsActivity.finish();
			return;
		}

		try {
			JSONObject jsonObject = new JSONObject(response);
			String resultCode = null;
			if (jsonObject.has("resultCode")) {
				resultCode = jsonObject.getString("resultCode");
			}
			String data = null;
			if (jsonObject.has("data")) {
				data = jsonObject.getString("data");
			}
			
			if ((resultCode == null) || ("".equals(resultCode))
					|| (!"200".equals(resultCode))) {
				Toast.makeText(this.addHomeBillsActivity,
						"未取到收费单位信息，请稍候再试……",
						Toast.LENGTH_LONG).show();
				this.addHomeBillsActivity.finish();
			} else if ((data == null) || ("".equals(data))) {
				Toast.makeText(this.addHomeBillsActivity, "未取到收费单位信息，请稍候再试……",
						Toast.LENGTH_LONG).show();
				this.addHomeBillsActivity.finish();
			} else {
				JSONObject dataJson = new JSONObject(data);
				if (UserInfoCache.debug) {
					System.out.println("data数据:" + data);
				}
				AddHomeBillsActivity.parseAgencyList(addHomeBillsActivity, dataJson);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this.addHomeBillsActivity, "未取到收费单位信息，请稍候再试……",
					Toast.LENGTH_LONG).show();
			this.addHomeBillsActivity.finish();
		}
	}
}
