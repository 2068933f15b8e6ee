/*
 * Opens the forum detail screen for a post when its group row is tapped, passing the thread id,
 * the post's id and operateid "4".
 */
package com.cmcc.wificity.violation.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.activity.BBSCommonDetailActivity;
import com.cmcc.wificity.violation.bean.ViolationItemInfo;

class GroupClickListener implements View.OnClickListener {
    final ChatExpandableAdapter adapter;
    private final ViolationItemInfo group;

	GroupClickListener(ChatExpandableAdapter adapter, ViolationItemInfo group) {
        this.adapter = adapter;
		this.group = group;
	}

	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent(adapter.context, BBSCommonDetailActivity.class);
        intent.putExtra("topicid", adapter.topicId);
		intent.putExtra("postid", group.postId);
		// Differs from ChildReplyClickListener only in this value. The context must be an
		// Activity, and request code 100 is reused.
		intent.putExtra("operateid", "4");
		
		((Activity)adapter.context).startActivityForResult(intent, 100);
		
	}

}
