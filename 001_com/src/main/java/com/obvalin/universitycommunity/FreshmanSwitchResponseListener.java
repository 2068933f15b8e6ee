/*
 * Handles the reply to the freshman guide switch query for SplashActivity. The loading flag is
 * cleared first. A 200 reply with totalSize "1" opens either the letter screen or the main
 * freshman screen, depending on whether the letter has been read. Every other outcome shows a
 * toast. The progress dialog is dismissed at the end on each path, errors included.
 */
package com.obvalin.universitycommunity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;

import org.json.JSONException;
import org.json.JSONObject;

final class FreshmanSwitchResponseListener implements UcConnect.UcConnectListener {

	final SplashActivity splashActivity;
	
	FreshmanSwitchResponseListener(SplashActivity activity) {
		splashActivity = activity;
	}
	
	@Override
	public final void onResult(String json) {
		System.out.println("新生宝典开关数据:" + json);
		// The flag is cleared before any parsing, so it is reset whether the reply succeeds or
		// fails.
		splashActivity.isLoading = false;
		if (json != null) {
			try {
				JSONObject root = new JSONObject(json);
				String resultCode = root.getString("resultCode");
				// data is read as a string and parsed again. A missing key throws into the catch,
				// which shows the connect error toast.
				JSONObject data = new JSONObject(root.getString("data"));
				String totalSize = "";
				if (resultCode != null && "200".equals(resultCode)) {
					if (data.has("totalSize")) {
						totalSize = data.getString("totalSize");
					}
					// totalSize starts as an empty string, so a missing key counts as switched off
					// and shows the not-yet-open toast.
					if ("1".equals(totalSize)) {
						Intent i = new Intent();
						SharedPreferences sp = splashActivity.getSharedPreferences("letter", Context.MODE_PRIVATE);
						// The isReadLetter flag in the letter preferences picks the screen. It
						// defaults to false when unset, so the letter screen comes first.
						if (sp.getBoolean("isReadLetter", false)) {
							i.setClass(splashActivity, NewStuMainActivity.class);
						} else {
							i.setClass(splashActivity, NewStuLetterActivity.class);
						}
						i.putExtra("collegeId", splashActivity.collegeId);
						i.putExtra("collegeName", splashActivity.collegeName);
						splashActivity.startActivity(i);
					} else {
						Toast.makeText(splashActivity, "暂未开启，敬请期待!", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(splashActivity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(splashActivity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(splashActivity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
		}
		if (splashActivity.progressDialog != null) {
			splashActivity.progressDialog.dismiss();
		}

	}

}
