/*
 * Turns the reply for one campus style photo into a handler message for SplashActivity. Code 7
 * carries the parsed photo, 8 means PhotoDetailParser rejected the body, and 9 means no reply
 * arrived.
 */
package com.obvalin.universitycommunity;

import android.os.Message;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.CampusStylePhotoObject;
import com.obvalin.universitycommunity.request.PhotoDetailParser;

final class CampusPhotoResponseListener implements UcConnect.UcConnectListener {

	final SplashActivity splashActivity;
	
	CampusPhotoResponseListener(SplashActivity activity) {
		splashActivity = activity;
	}
	
	@Override
	public final void onResult(String json) {
		if (json != null) {
			PhotoDetailParser req = new PhotoDetailParser();
			if (req.parse(json)) {
				// The photo travels as msg.obj, and the handler casts it back to
				// CampusStylePhotoObject under code 7.
				CampusStylePhotoObject photo = req.photo;
				Message msg = new Message();
				msg.what = 7;
				msg.obj = photo;
				splashActivity.handler.sendMessage(msg);
			} else {
				Message msg = new Message();
				msg.what = 8;
				splashActivity.handler.sendMessage(msg);
			}
		} else {
			Message msg = new Message();
			msg.what = 9;
			splashActivity.handler.sendMessage(msg);
		}
	}
}
