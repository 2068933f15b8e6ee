/*
 * Reloads the comment list of AADiscussActivity when the user pulls the refreshable view.
 */
package com.cmcc.wificity.zactivityarea;

import com.cmcc.wificity.views.RefreshableView;

final class DiscussRefreshListener implements RefreshableView.RefreshListener {
	final AADiscussActivity activity;

	DiscussRefreshListener(AADiscussActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh(RefreshableView refreshableView) {
		activity.loadComments();
	}
}
