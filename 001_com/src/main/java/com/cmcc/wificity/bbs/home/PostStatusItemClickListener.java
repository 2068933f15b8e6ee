package com.cmcc.wificity.bbs.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.bbs.activity.BBSActionDetailActivity;
import com.cmcc.wificity.bbs.activity.BBSCommonDetailActivity;
import com.cmcc.wificity.bbs.activity.BBSVoteDetailActivity;
import com.cmcc.wificity.bbs.bean.PostStatusBean;

/**
 * 帖子点击事件
 */
final class PostStatusItemClickListener implements android.widget.AdapterView.OnItemClickListener
{

	final PostStatusFragment fragment;

	PostStatusItemClickListener(PostStatusFragment poststatusfragment)
	{
		fragment = poststatusfragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
	{
		PostStatusBean poststatusbean = (PostStatusBean)adapterview.getAdapter().getItem(i);
		// Only unread posts ("0") send the mark-read request; the detail screen opens either way.
		if ("0".equals(poststatusbean.getIsread()))
			fragment.markRead(poststatusbean);
		Intent intent = new Intent();
		String content = poststatusbean.getTopicCategoryId();

		String action = poststatusbean.getOperateId();


		// Category "1" or "4" (common), "2" (vote) or "3" (action) picks the detail screen; any
		// other value leaves the intent without a target class.
		if ("1".equals(content) || "4".equals(content))
			intent.setClass(fragment.getActivity(), BBSCommonDetailActivity.class);
		else if ("2".equals(content))
			intent.setClass(fragment.getActivity(), BBSVoteDetailActivity.class);
		else if ("3".equals(content))
			intent.setClass(fragment.getActivity(), BBSActionDetailActivity.class);


		// postid is added only for operate ids "4" and "5"; topicid and operateid are always sent.
		if ("4".equals(action) || "5".equals(action))
			intent.putExtra("postid", poststatusbean.getPostId());
		intent.putExtra("topicid", poststatusbean.getTopicId());
		intent.putExtra("operateid", action);

		fragment.startActivity(intent);

	}
}
