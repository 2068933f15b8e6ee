/*
 * Handles the server's reply to publishing a topic. It closes the progress dialog first. On code
 * "200" it shows any message, finishes PublishTopicActivity and flags the list and detail screens
 * to refresh on resume. Other codes show the server message, and a missing result or code shows
 * the connection-error toast.
 */
package com.obvalin.universitycommunity;

import android.app.Activity;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.request.TopicListParser;

/**
 * @Title: PublishTopicCallback.java
 * @Package com.obvalin.universitycommunity
 * @Description: 圈子发帖的返回
 */
final class PublishTopicCallback implements UcConnect.ResponseCallback {
	final PublishTopicActivity activity;

	PublishTopicCallback(PublishTopicActivity topicActivity) {
		activity = topicActivity;
	}

	@Override
	public final void onResult(String responseText) {
		DebugLogger.logError("test", "response:" + responseText);
		// The reply is parsed with TopicListParser; only firstText and secondText of the
		// ResultPage are read.
		TopicListParser parser = new TopicListParser();
		parser.parseResponse(responseText);
		ResultPage response = parser.response;
		activity.progressDialog.dismiss();
		if (response == null)
			Toast.makeText(activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
		else if ((response.firstText != null) && (response.firstText.equals("200"))) {
			if (response.secondText != null)
				Toast.makeText(activity, response.secondText, Toast.LENGTH_SHORT).show();
			activity.finish();
			// A topicType of 0 also sets RESULT_OK for the caller, while other types flag
			// TopicDetailActivity as well.
			if (activity.topicType != 0) {
				TopicDetailActivity.sNeedRefreshOnResume = true;
				TopicListFragment.needRefresh = true;
			} else {
				TopicListFragment.needRefresh = true;
				activity.setResult(Activity.RESULT_OK);
			}
		} else if (response.firstText != null)
			Toast.makeText(activity, response.secondText, Toast.LENGTH_SHORT).show();
		else {
			System.out.println("发帖测试：" + responseText);
			Toast.makeText(activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
		}
	}
}
