/*
 * Receives the result codes posted by the splash screen's response listeners and acts on them on
 * the handler's thread. Every listed code hides the progress first. Codes 1 to 3 come from the
 * campus news reply, 4 to 6 from the topic reply, and 7 to 9 from the campus style photo reply. In
 * each group the first code carries success and the others show a failure toast. Codes outside 1
 * to 9 are ignored.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.obvalin.universitycommunity.model.CampusStylePhotoObject;
import com.obvalin.universitycommunity.model.TopicObject;

final class SplashMessageHandler extends Handler {

	final SplashActivity splashActivity;

	SplashMessageHandler(SplashActivity activity) {
		splashActivity = activity;
	}


	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			splashActivity.hideProgress();
			// A new adapter over the shared newsItems list is built on each code 1, and the count
			// label shows the list's size.
			SplashActivity.MainListAdapter listAdapter = splashActivity.new MainListAdapter(
					splashActivity.newsItems);
			splashActivity.newsListView.setAdapter(listAdapter);
			splashActivity.newsAmountView.setText(String
					.valueOf(splashActivity.newsItems.size()));
			listAdapter.notifyDataSetChanged();
			break;
		// Code 2 means no news reply arrived at all; code 3 means the reply was rejected or could
		// not be read.
		case 2:
			splashActivity.hideProgress();
			Toast.makeText(splashActivity, "网络连接出错", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			splashActivity.hideProgress();
			Toast.makeText(splashActivity, "获取数据失败,请稍后再试", Toast.LENGTH_SHORT).show();
			break;
		case 4:
			splashActivity.hideProgress();
			// msg.obj holds the TopicObject sent by TopicResponseListener. Its fields are copied
			// into extras, and the intent is kept in launchIntent.
			TopicObject t = (TopicObject) msg.obj;
			splashActivity.launchIntent = new Intent(splashActivity, TopicDetailActivity.class);
			splashActivity.launchIntent.putExtra("id", t.id);
			splashActivity.launchIntent.putExtra("forumId", t.forumId);
			splashActivity.launchIntent.putExtra("forumName", t.forumName);
			splashActivity.launchIntent.putExtra("author", t.author);
			splashActivity.launchIntent.putExtra("time", t.time);
			splashActivity.launchIntent.putExtra("title", t.title);
			splashActivity.launchIntent.putExtra("read", t.read);
			splashActivity.launchIntent.putExtra("comment", t.comment);
			splashActivity.launchIntent.putExtra("status", t.status);
			splashActivity.launchIntent.putExtra("authorId", t.authorId);
			splashActivity.launchIntent.putExtra("postsId", t.postsId);
			splashActivity.startActivity(splashActivity.launchIntent);
			
			break;
		case 5:
			splashActivity.hideProgress();
			Toast.makeText(splashActivity, "请求失败，请稍后再试", Toast.LENGTH_SHORT).show();
			break;
		case 6:
			splashActivity.hideProgress();
			Toast.makeText(splashActivity, "网络出错，请稍后再试", Toast.LENGTH_SHORT).show();
			break;
		case 7:
			splashActivity.hideProgress();
			CampusStylePhotoObject photo = (CampusStylePhotoObject) msg.obj;
			splashActivity.launchIntent = new Intent(splashActivity, BigPictureActivity.class);
			// There are always five slots, filled in order from image1Path to image5Path with
			// whatever values the photo holds.
			String[] urls = new String[5];
			urls[0] = photo.image1Path;
			urls[1] = photo.image2Path;
			urls[2] = photo.image3Path;
			urls[3] = photo.image4Path;
			urls[4] = photo.image5Path;
			splashActivity.launchIntent.putExtra("imagePaths", urls);
			splashActivity.launchIntent.putExtra("title", photo.title);
			splashActivity.launchIntent.putExtra("id", photo.photoId);
			splashActivity.launchIntent.putExtra("desc", photo.photoDesc);
			splashActivity.launchIntent.putExtra("count", photo.commentCount);
			splashActivity.startActivity(splashActivity.launchIntent);				
			break;
		case 8:
			splashActivity.hideProgress();
			Toast.makeText(splashActivity, "请求失败，请稍后再试", Toast.LENGTH_SHORT).show();
			break;
		case 9:
			splashActivity.hideProgress();
			Toast.makeText(splashActivity, "网络出错，请稍后再试", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
