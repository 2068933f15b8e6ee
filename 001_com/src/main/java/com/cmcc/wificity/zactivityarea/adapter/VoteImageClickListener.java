/*
 * Handles a tap on a vote image cell: it asks the owning adapter to open the full-size viewer,
 * then sets the static AAVoteActivity.isNeedRefresh flag to false.
 */
package com.cmcc.wificity.zactivityarea.adapter;

import android.view.View;

import com.cmcc.wificity.zactivityarea.AAVoteActivity;

/**
 * 跳转到图片大图
 */
final class VoteImageClickListener implements View.OnClickListener {
	final VoteImageAdapter adapter;
	
	VoteImageClickListener(VoteImageAdapter pDetailImageAdapter) {
		adapter=pDetailImageAdapter;
	}

	@Override
	public void onClick(View v) {
		adapter.openImageViewer();
		AAVoteActivity.isNeedRefresh = false;
	}
}
