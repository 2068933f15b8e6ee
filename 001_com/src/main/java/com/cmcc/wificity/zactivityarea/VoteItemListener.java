package com.cmcc.wificity.zactivityarea;

import com.cmcc.wificity.zactivityarea.adapter.VoteCountCallback;
import com.cmcc.wificity.zactivityarea.bean.VoteInfoBean;

import java.util.List;

/** Puts the count the server returns after a vote on the voted entry of the detail's list. */
final class VoteItemListener implements VoteCountCallback {
	final AADetailActivity activity;
	private final List<VoteInfoBean> voteList;

	VoteItemListener(AADetailActivity activity, List<VoteInfoBean> voteList) {
		this.activity = activity;
		this.voteList = voteList;
	}

	@Override
	public void updateVoteCount(int position, int voteCount) {
		if (position >= 0 && position < this.voteList.size()) {
			this.voteList.get(position).setVoteNum(voteCount);
			this.activity.voteAdapter.notifyDataSetChanged();
		}
	}
}
