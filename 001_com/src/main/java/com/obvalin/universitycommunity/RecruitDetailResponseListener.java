/*
 * Handles the job detail reply. The activity's detailRequest parses it, the progress indicator is
 * dismissed, and the resulting page decides what is shown.
 */
package com.obvalin.universitycommunity;

import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.ResultPage;

final class RecruitDetailResponseListener implements UcConnect.UcConnectListener {

	final RecruitMentDetailActivity detailActivity;
	
	RecruitDetailResponseListener(RecruitMentDetailActivity activity) {
		detailActivity = activity;
	}
	
	@Override
	public final void onResult(String response) {
		detailActivity.detailRequest.parseResponse(response);
		RecruitMentDetailActivity.dismissProgress(detailActivity);
		final ResultPage rp = detailActivity.detailRequest.response;

		if (rp != null) {
			// A firstText of "200" shows the job detail. Any other non-null code shows secondText
			// as the message, and a null page or null code shows the generic connection error.
			if (rp.firstText != null && rp.firstText.equals("200")) {
				RecruitMentDetailActivity.showJobDetail(detailActivity, rp);
				return;
			}
			if (rp.firstText != null) {
				Toast.makeText(detailActivity.context, rp.secondText, Toast.LENGTH_SHORT).show();
				return;
			}
		}
		Toast.makeText(detailActivity.context, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
	}
}
