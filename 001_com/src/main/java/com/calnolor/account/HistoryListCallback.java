/*
 * Parses the history reply and reports to the activity's myHandler by calling handleMessage
 * directly, so the handler's UI work runs on the callback's thread. parseHistory runs before 291
 * is sent, so whatever it stores on the activity is in place when the handler reads historyItems.
 * JSON errors end as 292 with no errorMsg, and the handler shows its default toast for them.
 */
package com.calnolor.account;

import android.os.Bundle;
import android.os.Message;

import com.calnolor.account.connection.UcConnect;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the history response: 292 on null or non-200, 291 after the data object is passed to
 * HistoryActivity.parseHistory.
 */
final class HistoryListCallback implements UcConnect.ResultCallback {
	final HistoryActivity historyActivity;

	HistoryListCallback(HistoryActivity activity) {
		this.historyActivity = activity;
	}

	@Override
	public final void onResult(String response) {
		if (response == null) {
			Message nullMessage = new Message();
			nullMessage.what = 292;
			this.historyActivity.myHandler.handleMessage(nullMessage);
		} else
			try {
				JSONObject json = new JSONObject(response);
				String resultCode = null;
				if (json.has("resultCode"))
					resultCode = json.getString("resultCode");
				String data = null;
				if (json.has("data"))
					data = json.getString("data");
				if ((resultCode == null) || ("".equals(resultCode)) || (!"200".equals(resultCode))) {
					Message errorMessage = new Message();
					errorMessage.what = 292;
					String errorMsg;
					// errorMsg is copied even when it is empty. The handler treats an empty value
					// as missing and shows its default toast.
					if (json.has("errorMsg")) {
						errorMsg = json.getString("errorMsg");
						Bundle bundle = new Bundle();
						bundle.putString("errorMsg", errorMsg);
						errorMessage.setData(bundle);
					}
					this.historyActivity.myHandler.handleMessage(errorMessage);
					return;
				}
				// A 200 with missing or empty data is reported as 292.
				if ((data == null) || ("".equals(data))) {
					Message noDataMessage = new Message();
					noDataMessage.what = 292;
					this.historyActivity.myHandler.handleMessage(noDataMessage);
					return;
				}
				// The data value comes back as JSON text and is parsed again here. Text that is
				// not an object throws JSONException and ends as 292.
				JSONObject dataJson = new JSONObject(data);
				HistoryActivity.parseHistory(this.historyActivity, dataJson);
				Message successMessage = new Message();
				successMessage.what = 291;
				this.historyActivity.myHandler.handleMessage(successMessage);
				return;
			} catch (JSONException e) {
				System.out.println("phone_detail:" + e);
				Message parseErrorMessage = new Message();
				parseErrorMessage.what = 292;
				this.historyActivity.myHandler.handleMessage(parseErrorMessage);
			}
	}
}
