/*
 * Turns the save reply into a Message with a code and passes it straight to the activity handler's
 * handleMessage, so it is handled on the callback's thread rather than queued. The code is 291
 * when data.success is true, and 296 when success is false, with the server's msg attached. A null
 * reply, a missing or non-"200" resultCode, missing data, a missing success key or any exception
 * all give 294.
 */
package com.calnolor.account;

import android.os.Bundle;
import android.os.Message;

import com.calnolor.account.connection.UcConnect;

import org.json.JSONObject;

final class AddHomeBillsSaveCallback implements UcConnect.ResultCallback {
	final AddHomeBillsClickListener clickListener;

	AddHomeBillsSaveCallback(AddHomeBillsClickListener listener) {
		this.clickListener = listener;
	}

	@Override
	public final void onResult(String response) {
		// The raw reply is printed every time, without the UserInfoCache.debug check that other
		// callbacks use.
		System.out.println("接口数据:" + response);
		if (response == null) {
			Message nullMessage = new Message();
			nullMessage.what = 294;
			this.clickListener.addHomeBillsActivity.handler.handleMessage(nullMessage);
		} else
			try {
				JSONObject json = new JSONObject(response);
				String resultCode = null;
				if (json.has("resultCode"))
					resultCode = json.getString("resultCode");
				String data = null;
				if (json.has("data"))
					data = json.getString("data");
				// A resultCode such as "500" gives 294. errorMsg is put in the bundle only when it
				// is not empty, so the handler otherwise finds no such key.
				if ((resultCode == null) || ("".equals(resultCode)) || (!"200".equals(resultCode))) {
					Message errorMessage = new Message();
					errorMessage.what = 294;
					if (json.has("errorMsg")) {
						String errorMsg = json.getString("errorMsg");
						if ((errorMsg != null) && (!"".equals(errorMsg))) {
							Bundle bundle = new Bundle();
							bundle.putString("errorMsg", errorMsg);
							errorMessage.setData(bundle);
						}
					}
					this.clickListener.addHomeBillsActivity.handler.handleMessage(errorMessage);
					return;
				}
				// No data or no "success" key is reported as 294.
				if (data == null) {
					Message noDataMessage = new Message();
					noDataMessage.what = 294;
					this.clickListener.addHomeBillsActivity.handler.handleMessage(noDataMessage);
					return;
				}
				// getString on a nested object returns its JSON text, which is parsed again here.
				// Text that is not an object throws and ends in the catch as 294.
				JSONObject dataJson = new JSONObject(data);
				if (!dataJson.has("success")) {
					Message noSuccessMessage = new Message();
					noSuccessMessage.what = 294;
					this.clickListener.addHomeBillsActivity.handler.handleMessage(noSuccessMessage);
					return;
				}
				// getBoolean also accepts the strings "true" and "false". Any other value throws
				// JSONException and becomes 294.
				if (!dataJson.getBoolean("success")) {
					Message failMessage = new Message();
					failMessage.what = 296;
					if (dataJson.has("msg")) {
						String msg = dataJson.getString("msg");
						if ((msg != null) && (!"".equals(msg))) {
							Bundle msgBundle = new Bundle();
							msgBundle.putString("errorMsg", msg);
							failMessage.setData(msgBundle);
						}
					}
					this.clickListener.addHomeBillsActivity.handler.handleMessage(failMessage);
				} else {
					Message successMessage = new Message();
					successMessage.what = 291;
					this.clickListener.addHomeBillsActivity.handler.handleMessage(successMessage);
				}
			} catch (Exception e) {
				System.out.println(e);
				Message parseErrorMessage = new Message();
				parseErrorMessage.what = 294;
				this.clickListener.addHomeBillsActivity.handler.handleMessage(parseErrorMessage);
			}
	}
}
