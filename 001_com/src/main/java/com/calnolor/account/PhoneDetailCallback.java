/*
 * Turns the phone detail reply into a RankData on the activity and reports to myHandler by calling
 * handleMessage directly: 291 on success, 292 on failure. A non-"200" resultCode attaches the
 * server's errorMsg when one is present. A null reply, or a JSON error, sends 292 without a
 * message. The model is replaced before 291 is sent, so the handler builds its adapter from the
 * new data.
 */
package com.calnolor.account;

import android.os.Bundle;
import android.os.Message;

import com.calnolor.account.connection.UcConnect;
import com.calnolor.account.model.RankData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PhoneDetailCallback implements UcConnect.ResultCallback {
	final PhoneDetailActivity phoneDetailActivity;

	PhoneDetailCallback(PhoneDetailActivity activity) {
		this.phoneDetailActivity = activity;
	}

	@Override
	public final void onResult(String response) {
		// The raw reply is printed every time, not only in debug mode.
		System.out.println("接口数据:" + response);
		if (response == null) {
			Message nullMessage = new Message();
			nullMessage.what = 292;
			this.phoneDetailActivity.myHandler.handleMessage(nullMessage);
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
					if (json.has("errorMsg")) {
						errorMsg = json.getString("errorMsg");
						Bundle bundle = new Bundle();
						bundle.putString("errorMsg", errorMsg);
						errorMessage.setData(bundle);
					}
					this.phoneDetailActivity.myHandler.handleMessage(errorMessage);
					return;
				}
				// Data that is missing or empty still counts as success: an empty RankData is set
				// and 291 is sent, so the list shows no rows.
				if ((data == null) || ("".equals(data))) {
					this.phoneDetailActivity.phoneDetailModel = new RankData();
				} else {
					// data must be a JSON array; anything else throws, is printed, and 292 is
					// sent.
					JSONArray dataArray = new JSONArray(data);
					this.phoneDetailActivity.phoneDetailModel = new RankData();
					this.phoneDetailActivity.phoneDetailModel.loadFromArray(dataArray);
				}
				Message successMessage = new Message();
				successMessage.what = 291;
				this.phoneDetailActivity.myHandler.handleMessage(successMessage);
				return;
			} catch (JSONException e) {
				// Only JSONException is caught. Other exceptions thrown by loadFromArray or the
				// handler reach the caller.
				System.out.println("phone_detail:" + e);
				Message parseErrorMessage = new Message();
				parseErrorMessage.what = 292;
				this.phoneDetailActivity.myHandler.handleMessage(parseErrorMessage);
			}
	}
}
