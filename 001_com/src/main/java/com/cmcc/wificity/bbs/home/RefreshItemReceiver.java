/*
 * Keeps the focus page's counts current after a post is viewed or replied to. On a refresh_item
 * broadcast it finds the post by topic id and writes the new view and reply counts into that
 * post's row. It relies on category i's block being child i of postContainer and on post j's row
 * being child j of that block, which is the order FocusLoadCallback and createCategoryView build
 * them in.
 */
package com.cmcc.wificity.bbs.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.bean.PostBean;

import java.util.List;

final class RefreshItemReceiver extends BroadcastReceiver {
	final HotFocusFragment fragment;
	RefreshItemReceiver(HotFocusFragment fragment) {
		this.fragment = fragment;
	}

	/*
	 * (non-Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context,
	 * android.content.Intent)
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		if ("refresh_item".equals(intent.getAction())) {
			String topicId = intent.getStringExtra("topicid");
			String viewCount = intent.getStringExtra("views_count");
			String replyCount = intent.getStringExtra("reply_count");
			// Nothing happens without a topic id, or before the first successful load.
			if (!TextUtils.isEmpty(topicId) && fragment.categories != null) {
				for (int i = 0; i < fragment.categories.size(); i++) {
					List<PostBean> posts = fragment.categories.get(i).getPostbean();
					if (posts != null) {
						for (int j = 0; j < posts.size(); j++) {
							if (topicId.equals(posts.get(j).getTopicId())) {
								View child = fragment.postContainer.getChildAt(i);
								LinearLayout childPostContainer = (LinearLayout) child
										.findViewById(R.id.postcontainer);
								child = childPostContainer.getChildAt(j);
								TextView views = (TextView) child.findViewById(R.id.text1);
								TextView replys = (TextView) child.findViewById(R.id.text2);
								// Only the views change; the PostBean counts keep their loaded
								// values, so blocks rebuilt from categories would show the old
								// counts.
								views.setText(viewCount);
								replys.setText(replyCount);
								// The break ends the search only within this category, so a topic
								// listed under several categories is updated in each of them.
								break;
							}
						}
					}
				}
			}
		}
	}
}
