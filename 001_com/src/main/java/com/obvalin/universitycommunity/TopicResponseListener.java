/*
 * Parses the reply for one topic with TopicInfoRequest and posts the result to SplashActivity's
 * handler. Code 4 carries the topic as msg.obj, 5 means parsing failed, and 6 means no reply
 * arrived.
 */
package com.obvalin.universitycommunity;

import android.os.Message;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.TopicObject;
import com.obvalin.universitycommunity.request.TopicInfoRequest;

final class TopicResponseListener implements UcConnect.UcConnectListener {

	final SplashActivity splashActivity;
	
	TopicResponseListener(SplashActivity activity) {
		splashActivity = activity;
	}
	
	@Override
	public final void onResult(String json) {
		if (json != null) {
			TopicInfoRequest req = new TopicInfoRequest();
			if (req.parseTopic(json)) {
				// Under code 4 the handler opens TopicDetailActivity with the topic's fields as
				// extras.
				TopicObject topic = req.topic;
				Message msg = new Message();
				msg.what = 4;
				msg.obj = topic;
				splashActivity.handler.sendMessage(msg);
			} else {
				Message msg = new Message();
				msg.what = 5;
				splashActivity.handler.sendMessage(msg);
			}
		} else {
			Message msg = new Message();
			msg.what = 6;
			splashActivity.handler.sendMessage(msg);
		}
	}

}
