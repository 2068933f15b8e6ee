package com.cmcc.wificity.bbs.home;

import android.content.DialogInterface;

final class CategoryPickListener implements DialogInterface.OnClickListener{
	final PostVoteFragment fragment;

	CategoryPickListener(PostVoteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// which indexes boardNames and boardIds in parallel, as VoteCategoryLoadCallback fills them.
		fragment.formName = fragment.boardNames[which];
		fragment.forumId =  fragment.boardIds[which];
		fragment.categoryView.setText(fragment.formName);
	}
}
