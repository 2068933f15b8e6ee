/*
 * Opens the forum detail screen for one reply when its more link is tapped. It passes the
 * adapter's thread id, the reply's post id and operateid "5".
 */
package com.cmcc.wificity.violation.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.activity.BBSCommonDetailActivity;
import com.cmcc.wificity.violation.bean.ViolationItemDetail;

class ChildReplyClickListener implements View.OnClickListener {
    final ChatExpandableAdapter adapter;
    private final ViolationItemDetail child;

	ChildReplyClickListener(ChatExpandableAdapter adapter, ViolationItemDetail child) {
        this.adapter = adapter;
		this.child = child;
	}

	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent(adapter.context, BBSCommonDetailActivity.class);
        intent.putExtra("topicid", adapter.topicId);
		intent.putExtra("postid", child.postId);
		// The result returns with request code 100, the same code GroupClickListener uses. The
		// adapter's context must be an Activity, or the cast throws ClassCastException.
		intent.putExtra("operateid", "5");
		
		((Activity)adapter.context).startActivityForResult(intent, 100);
		
	}

}
