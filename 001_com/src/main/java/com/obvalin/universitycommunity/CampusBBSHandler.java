/*
 * Main-thread handler that updates the BBS fragment's forum grid from message codes 0 to 3. Code 0
 * scans a JSON board array for any board whose forumId matches a forum from index 2 onward, and
 * sets the shared loaded flag on a match. Code 1 rebuilds the forum list from the message's
 * forums. Code 2 toasts the server's error text. Code 3 toasts a connection error and rebuilds the
 * list from the cached reply stored under key "4". Codes 1 and 3 both set the title to the first
 * forum's name.
 */
package com.obvalin.universitycommunity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.model.ForumObject;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.request.ForumListRequest;
import com.obvalin.universitycommunity.util.CacheUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CampusBBSHandler extends Handler {

	private final CampusBBSFragment	fragment;

	CampusBBSHandler(CampusBBSFragment campusBBSFragment) {
		super();
		fragment = campusBBSFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		DebugLogger.logInfo("test", "CampusBBSFragment handleMessage:"
				+ msg.what);
		switch (msg.what) {
		case 0:
			JSONArray board_list = (JSONArray) msg.obj;
			// Scanning starts at index 2, past the two fixed entries that code 1 places at the
			// front.
			for (int i = 2; i < fragment.forums.size(); i++) {

				ForumObject forum = fragment.forums.get(i);
				for (int j = 0; j < board_list.length(); j++) {
					JSONObject board;
					try {
						board = (JSONObject) board_list.get(j);
						if (board.has("forumId")
								&& board.getString("forumId").equals(
										forum.forumId)) {
							UserInfoManager.isLoaded = true;
							// A match breaks only the inner board loop; the outer forum loop keeps
							// going.
							break;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}

			}

			break;
		case 1:
			fragment.forumProgress.setVisibility(View.GONE);
			fragment.forumGrid.setVisibility(View.VISIBLE);
			// The list is cleared first, so two fixed entries, "热门" and one with an empty name,
			// always lead the server's forums. ForumItemClickListener opens a separate screen for
			// position 1.
			fragment.forums.clear();
			if (fragment.forums.size() == 0) {
				ForumObject obj = new ForumObject();
				obj.forumName = "热门";
				fragment.forums.add(obj);
				ForumObject community = new ForumObject();
				community.forumName = "";
				fragment.forums.add(community);

			}
			fragment.forums.addAll((ArrayList<ForumObject>) msg.obj);

			DebugLogger.logInfo("test", " mForumList:" + fragment.forums.size());
			fragment.forumAdapter.notifyDataSetChanged();
			ForumObject forum = fragment.forums.get(0);


			fragment.titleText = forum.forumName;
			fragment.titleView.setText(fragment.titleText);

			break;
		case 2:
			fragment.forumProgress.setVisibility(View.GONE);
			// Both error codes set firstLoad back to true and hide the progress bar.
			fragment.firstLoad = true;
			String errorText = ((ResultPage) msg.obj).secondText;
			Toast.makeText(fragment.context, errorText, Toast.LENGTH_SHORT)
					.show();
			break;
		case 3:
			fragment.forumProgress.setVisibility(View.GONE);
			fragment.firstLoad = true;
			Toast.makeText(fragment.context, R.string.uc_connectError,
					Toast.LENGTH_SHORT).show();
			fragment.forumProgress.setVisibility(View.GONE);
			fragment.forumGrid.setVisibility(View.VISIBLE);
			fragment.forums.clear();
			if (fragment.forums.size() == 0) {
				ForumObject obj = new ForumObject();
				obj.forumName = "热门";
				fragment.forums.add(obj);
			}

			ForumListRequest request = new ForumListRequest();
			// With no reply, the forums come from the cached response under key "4". Unlike code
			// 1, only one fixed entry comes before them.
			request.parseResponse(CacheUtil.getCache(fragment.context, "4"));
			ResultPage results = request.response;
			fragment.forums.addAll((ArrayList) results.items);
			DebugLogger.logInfo("test", " mFor umList:" + fragment.forums.size());
			fragment.forumAdapter.notifyDataSetChanged();

			fragment.titleText = fragment.forums.get(0).forumName;
			fragment.titleView.setText(fragment.titleText);
			break;
		}

	}

}
