/*
 * Click listener attached to the user posts fragment's post button. It keeps a reference to that
 * fragment and reads its tag.
 */
package com.cmcc.wificity.bbs.home;

import android.view.View;

final class TabButtonClickListener implements View.OnClickListener{
	
	final UserPostsFragment owner;

	TabButtonClickListener(UserPostsFragment userPostsFragment) {
		this.owner = userPostsFragment;
	}

	@Override
	public final void onClick(View v) {
		@SuppressWarnings("unused")
		BbsBaseFragment.Tag tag = owner.tag;
	}
}
