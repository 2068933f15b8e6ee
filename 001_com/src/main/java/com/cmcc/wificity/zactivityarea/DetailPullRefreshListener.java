/*
 * Reloads AADetailActivity on pull-to-refresh, chosen by actTypeId. "1" restarts the vote load,
 * "2" reloads the preference info list, and any other value loads nothing.
 */
package com.cmcc.wificity.zactivityarea;

import com.cmcc.wificity.views.RefreshableView;

final class DetailPullRefreshListener implements
		com.cmcc.wificity.views.RefreshableView.RefreshListener {
	final AADetailActivity activity;

	DetailPullRefreshListener(AADetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(RefreshableView view) {
		// The static isListLoaded flag is cleared for every actTypeId, before the branch.
		AADetailActivity.isListLoaded = false;
		if ("1".equals(this.activity.actTypeId)) {
			this.activity.startLoadVote();
		} else if ("2".equals(this.activity.actTypeId)) {
			this.activity.loadPrefInfoList();
		}
	}
}
