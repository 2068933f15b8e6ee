/*
 * Switches the user posts list to the tab at the clicked position. It stores the position as the
 * category string, goes back to page 1 and drops the adapter and list, so the next result builds a
 * fresh list, then reloads.
 */
package com.cmcc.wificity.bbs.home;

import com.cmcc.wificity.bbs.widget.BBSTabBar;

final class FloatItemClickHandler implements BBSTabBar.OnBBSFloatItemClickListener{
	final UserPostsFragment owner;

	FloatItemClickHandler(UserPostsFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void OnBBSFloatItemClick(int position) {
		owner.category = new StringBuilder(String.valueOf(position)).toString();
		owner.page = 1;
		owner.adapter = null;
		owner.posts = null;
		owner.loadPosts(owner.category, owner.page);
	}
}
