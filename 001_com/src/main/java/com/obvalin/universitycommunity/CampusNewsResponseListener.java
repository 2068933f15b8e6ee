/*
 * Parses the campus news reply for SplashActivity, rebuilds its newsItems list and reports the
 * outcome to the activity's handler as a message code. Code 1 means the list was refilled, and the
 * handler then binds the list to the list view; codes 2 and 3 are shown there as failures. The
 * list is shared with the handler and the item click listener, so every item is added before
 * message 1 is sent.
 */
package com.obvalin.universitycommunity;

import android.os.Message;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.StringBundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CampusNewsResponseListener implements UcConnect.UcConnectListener {

	final SplashActivity splashActivity;
	
	CampusNewsResponseListener(SplashActivity activity) {
		splashActivity = activity;
	}
	
	@Override
	public final void onResult(String json) {
		// A null response posts 2, and a non-200 result or a malformed body posts 3. A missing
		// resultCode posts nothing.
		if (json != null) {
			System.out.println("校园动态:" + json.toString());
			try {
				JSONObject root = new JSONObject(json);
				if (root.has("resultCode")) {
					Object resultCode = root.get("resultCode");
					// resultCode must be the string "200". If the JSON holds a numeric 200, get
					// returns an Integer, equals fails, and code 3 is posted.
					if ("200".equals(resultCode)) {
						// Old items are cleared only on a 200 reply, so a failed reply leaves the
						// previous list in place.
						if (splashActivity.newsItems != null && splashActivity.newsItems.size() > 0) {
							splashActivity.newsItems.clear();
						}
						// If the data key is missing, the list stays emptied and no message is
						// sent.
						if (root.has("data")) {
							JSONArray newsArray = root.getJSONArray("data");
							// A missing field leaves its StringBundle slot unset. An exception
							// partway through leaves earlier items added and posts 3.
							for (int i = 0; i < newsArray.length(); i++) {
								StringBundle sb = new StringBundle();
								JSONObject newsObj = newsArray.getJSONObject(i);
								if (newsObj.has("newsId")) {
									sb.valueA = newsObj.getString("newsId");
									System.out.println("newsId:" + newsObj.getString("newsId"));
								}
								if (newsObj.has("userId")) {
									sb.valueF = newsObj.getString("userId");
								}
								if (newsObj.has("title")) {
									sb.valueB = newsObj.getString("title");
								}
								if (newsObj.has("createtime")) {
									sb.valueD = newsObj.getString("createtime");
								}
								if (newsObj.has("crttime")) {
									sb.valueC = newsObj.getString("crttime");
								}
								// forums fills valueE, which the item click listener reads as the
								// forum id that decides what a tap does.
								if (newsObj.has("forums")) {
									sb.valueE = newsObj.getString("forums");
								}
								splashActivity.newsItems.add(sb);
							}
							Message msg = new Message();
							msg.what = 1;
							splashActivity.handler.sendMessage(msg);
						}
					} else {
						Message msg = new Message();
						msg.what = 3;
						splashActivity.handler.sendMessage(msg);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Message msg = new Message();
				msg.what = 3;
				splashActivity.handler.sendMessage(msg);
			}
		} else {
			Message msg = new Message();
			msg.what = 2;
			splashActivity.handler.sendMessage(msg);
		}
	}

}
