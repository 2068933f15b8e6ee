/*
 * Parses the forum list response and reports the outcome to PublishTopicActivity's messageHandler,
 * which does the UI work. Message 1 carries the item list on code "200", message 2 carries the
 * whole ResultPage for any other code, and message 3 signals a missing result or a missing code.
 */
package com.obvalin.universitycommunity;

import android.os.Message;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.request.ForumListRequest;

/**
 * @Title: ForumListCallback.java
 * @Package com.obvalin.universitycommunity
 * @Description: 获取板块列表
 */
final class ForumListCallback implements UcConnect.ResponseCallback {
	final PublishTopicActivity activity;

	ForumListCallback(PublishTopicActivity topicActivity) {
		activity = topicActivity;
	}

	@Override
	public final void onResult(String responseText) {
		DebugLogger.logInfo(getClass().getSimpleName(), "接口返回的数据：" + responseText);
		ForumListRequest lrequest = new ForumListRequest();
		lrequest.parseResponse(responseText);
		ResultPage response = lrequest.response;
		if (response == null) {
			activity.messageHandler.sendEmptyMessage(3);
		} else if (response.firstText != null
				&& response.firstText.equals("200")) {
			// The items collection itself travels as message.obj; PublishTopicHandler copies it
			// into mForumList.
			Message message = new Message();
			message.what = 1;
			message.obj = response.items;
			activity.messageHandler.sendMessage(message);
		} else if (response.firstText != null) {
			Message message = new Message();
			message.what = 2;
			message.obj = response;
			activity.messageHandler.sendMessage(message);
		} else {
			activity.messageHandler.sendEmptyMessage(3);
		}

	}
}
