/*
 * Opens the detail screen for a tapped post and passes its topic id as the "topicid" extra. The
 * post's category id decides which activity is set on the intent: the common, vote or action
 * detail screen. The post is read from the adapter that the list view holds, at the clicked
 * position.
 */
package com.cmcc.wificity.bbs.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.bbs.activity.BBSActionDetailActivity;
import com.cmcc.wificity.bbs.activity.BBSCommonDetailActivity;
import com.cmcc.wificity.bbs.activity.BBSVoteDetailActivity;
import com.cmcc.wificity.bbs.bean.PostBean;

final class PostItemClickListener implements AdapterView.OnItemClickListener{
	
	final UserPostsFragment owner;

	PostItemClickListener(UserPostsFragment userPostsFragment) {
		this.owner = userPostsFragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PostBean post = (PostBean) parent.getAdapter().getItem(position);
		String categoryId = post.getTopicCategoryId();
		Intent intent = new Intent();
		// The category id picks the detail screen: "1" and "4" common, "2" vote and "3" action.
		if ("1".equals(categoryId) || "4".equals(categoryId)) {
			intent.setClass(owner.getActivity(), BBSCommonDetailActivity.class);
		}else if("2".equals(categoryId)){
			intent.setClass(owner.getActivity(), BBSVoteDetailActivity.class);
		}else if("3".equals(categoryId)){
			intent.setClass(owner.getActivity(), BBSActionDetailActivity.class);
		}
		intent.putExtra("topicid", post.getTopicId());
		owner.startActivity(intent);
	}
}
