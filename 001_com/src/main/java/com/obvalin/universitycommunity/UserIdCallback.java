/*
 * Handles a reply that should carry a user id for MessageActivity. On resultCode "200" with a
 * non-empty userId inside the data string, it posts a message with what 1 and the id to the
 * activity's handler instead of acting directly. Every branch closes requestDialog.
 */
package com.obvalin.universitycommunity;

import android.os.Message;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;

import org.json.JSONObject;

final class UserIdCallback implements UcConnect.ResponseCallback {
	final MessageActivity activity;
	
	UserIdCallback(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(String response) {
		System.out.println("接口数据2:" + response);
		
		if (response != null) {
			try {
				JSONObject json = new JSONObject(response);
				String resultCode = null;
				String data = null;
				
				if (json.has("resultCode")) {
					resultCode = json.getString("resultCode");
				}
				
				if (json.has("data")) {
					data = json.getString("data");
				}
				
				if (resultCode != null && !"".equals(resultCode)) {
					// A non-empty code other than "200" only closes the dialog, without a toast.
					if ("200".equals(resultCode)) {
						JSONObject obj = new JSONObject(data);
						String userId = null;
						
						if (obj.has("userId")) {
							userId = obj.getString("userId");
						}
						
						if (userId != null && !"".equals(userId)) {
							// what 1 is the only code UserIdHandler acts on, and the id travels as
							// the message object.
							Message msg = new Message();
							msg.what = 1;
							msg.obj = userId;
							activity.handler.sendMessage(msg);
						}
					}
					
					activity.requestDialog.dismiss();
				} else {
					activity.requestDialog.dismiss();
					Toast.makeText(activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
				activity.requestDialog.dismiss();
				Toast.makeText(activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
			}
		} else {
			activity.requestDialog.dismiss();
			Toast.makeText(activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
		}
	}
}
