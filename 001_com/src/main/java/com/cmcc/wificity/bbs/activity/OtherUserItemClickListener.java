/*
 * Opens a post's detail screen when a row in the profile screen's post list is tapped. The row's
 * PostBean comes from the list adapter, its topic category chooses the target activity, and its
 * topic id goes along with the intent.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.bbs.bean.PostBean;

/** BBS社区他人主页item点击监听器 */
final class OtherUserItemClickListener implements AdapterView.OnItemClickListener {
	final BBSOtherUserActivity activity;

	OtherUserItemClickListener(BBSOtherUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// The cast throws ClassCastException if the adapter yields anything but a PostBean.
		PostBean bean = (PostBean) parent.getAdapter().getItem(position);
        String categoryId = bean.getTopicCategoryId();
        Intent intent = new Intent();
        // The topic category picks the detail screen: "1" and "4" are common posts, "2" a vote and
        // "3" an event.
        if ("1".equals(categoryId) || "4".equals(categoryId)) {
            intent.setClass(activity, BBSCommonDetailActivity.class);
        } else if ("2".equals(categoryId)) {
            intent.setClass(activity, BBSVoteDetailActivity.class);
        } else if ("3".equals(categoryId)) {
            intent.setClass(activity, BBSActionDetailActivity.class);
        }
        // The chosen screen receives the post's topic id under the key "topicid".
        intent.putExtra("topicid", bean.getTopicId());
        activity.startActivity(intent);
	}
}
