/*
 * Handles the reply to sending a letter. The activity's requestHandler parses it into a result
 * page, a toast reports the outcome, and the progress dialog is dismissed on each path.
 */
package com.obvalin.universitycommunity;

import android.app.Activity;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.ResultPage;

final class SendLetterResponseListener implements UcConnect.UcConnectListener {

	final SendInternalLetterActivity sendLetterActivity;
	
	SendLetterResponseListener(SendInternalLetterActivity activity) {
		sendLetterActivity = activity;
	}
	
	@Override
	public final void onResult(String response) {
		sendLetterActivity.requestHandler.parseResponse(response);
		final ResultPage rp = sendLetterActivity.requestHandler.response;
		if (rp != null) {
			// On code "200" the server's secondText is shown if present, otherwise a default
			// success text. RESULT_OK is then set and the activity finishes.
			if (rp.firstText != null && rp.firstText.equals("200")) {
				if (rp.secondText != null) {
					Toast.makeText(sendLetterActivity, rp.secondText, Toast.LENGTH_SHORT).show();
				}
				else {
					Toast.makeText(sendLetterActivity, "发送成功！", Toast.LENGTH_SHORT).show();
				}
				sendLetterActivity.setResult(Activity.RESULT_OK);
				sendLetterActivity.finish();
			}
			else if (rp.firstText != null) {
				Toast.makeText(sendLetterActivity, rp.secondText, Toast.LENGTH_SHORT).show();
			}
			else {
				Toast.makeText(sendLetterActivity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
			}
		}
		else {
			Toast.makeText(sendLetterActivity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
		}
		SendInternalLetterActivity.dismissProgressDialog(sendLetterActivity);
	}
}
