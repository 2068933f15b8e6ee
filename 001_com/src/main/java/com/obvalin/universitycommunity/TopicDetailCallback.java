/*
 * Handles the reply to the queryUserMessage request sent when a message row is tapped. It parses
 * the reply through the activity's userInfoRequest and closes the wait dialog. On a "200" reply it
 * opens a screen chosen by the type of the first item: topic detail, photo comments or student
 * union. The message that MessageItemClickListener stored on the activity supplies the post id and
 * the source.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.CampusStylePhotoObject;
import com.obvalin.universitycommunity.model.ResponseData;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.model.StudentUnionObject;
import com.obvalin.universitycommunity.model.TopicObject;

final class TopicDetailCallback implements UcConnect.ResponseCallback {
	final MessageActivity activity;
	
	TopicDetailCallback(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(String response) {
		System.out.println("接口数据1:" + response);
		
		activity.userInfoRequest.parseResponse(response);
		MessageActivity.dismissWaitDialog(activity);
		ResultPage rp = activity.userInfoRequest.response;
		
		if (rp != null) {
			if (rp.firstText != null && rp.firstText.equals("200")) {
				// An empty item list opens none of the three screens, but the source check below
				// still runs.
				if (!rp.items.isEmpty()) {
					ResponseData data = rp.items.get(0);
					
					// Types other than the three checked here are ignored, with no message to the
					// user.
					if (data instanceof TopicObject) {
						TopicObject topic = (TopicObject) data;
						Intent intent = new Intent();
						Log.e("test", topic.toString());
						intent.putExtra("id", topic.id);
						intent.putExtra("totalCount", topic.totalCount);
						intent.putExtra("title", topic.title);
						intent.putExtra("read", topic.read);
						intent.putExtra("comment", topic.comment);
						intent.putExtra("status", topic.status);
						intent.putExtra("tagImage", topic.tagImage);
						intent.putExtra("authorId", topic.authorId);
						intent.putExtra("forumId", topic.forumId);
						intent.putExtra("forumName", topic.forumName);
						intent.putExtra("time", topic.time);
						intent.setClass(activity, TopicDetailActivity.class);
						// postsId comes from the tapped message, not from the parsed topic.
						intent.putExtra("postsId", activity.message.postId);
						activity.startActivity(intent);
					} else if (data instanceof CampusStylePhotoObject) {
						CampusStylePhotoObject photo = (CampusStylePhotoObject) data;
						Intent intent = new Intent(activity, CommentActivity.class);
						intent.putExtra("id", photo.photoId);
						activity.startActivity(intent);
					} else if (data instanceof StudentUnionObject) {
						StudentUnionObject obj = (StudentUnionObject) data;
						Intent intent = new Intent(activity, StudentUnionActivity.class);
						intent.putExtra("data", obj);
						activity.startActivity(intent);
					}
				}
				
				// Source "3" opens the internal letter screen independently of the item branch
				// above, so one reply can start two screens.
				if ("3".equals(activity.message.source)) {
					Intent intent = new Intent(activity, InternalLetterActivity.class);
					activity.startActivity(intent);
				}
			} else if (rp.firstText != null) {
				Toast.makeText(activity, rp.secondText, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
		}
	}
}
