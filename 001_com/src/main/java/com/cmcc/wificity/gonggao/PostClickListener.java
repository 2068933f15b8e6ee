/*
 * Opens the detail screen for the post stored in the clicked view's tag, picking the activity by
 * topic category id.
 */
package com.cmcc.wificity.gonggao;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.activity.BBSActionDetailActivity;
import com.cmcc.wificity.bbs.activity.BBSCommonDetailActivity;
import com.cmcc.wificity.bbs.activity.BBSVoteDetailActivity;
import com.cmcc.wificity.bbs.bean.PostBean;

final class PostClickListener implements View.OnClickListener {

	final ViewFlipperLayout layout;

	PostClickListener(ViewFlipperLayout layout) {
		super();
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		PostBean postBean = (PostBean) v.getTag();
		// Views without a post tag do nothing.
		if (postBean != null) {
			String categoryId = postBean.getTopicCategoryId();
			Intent intent = new Intent();
			// Category "1" opens the common detail screen, "2" the vote screen and "3" the action
			// screen.
			if ("1".equals(categoryId)) {
				intent.setClass(layout.getContext(), BBSCommonDetailActivity.class);
			} else if ("2".equals(categoryId)) {
				intent.setClass(layout.getContext(), BBSVoteDetailActivity.class);
			} else if ("3".equals(categoryId)) {
				intent.setClass(layout.getContext(), BBSActionDetailActivity.class);
			} else {
				// Any other category, including null, opens nothing.
				return;
			}
			// The detail screen receives the topic id under the key "topicid".
			intent.putExtra("topicid", postBean.getTopicId());
			layout.getContext().startActivity(intent);
		}
	}
}
