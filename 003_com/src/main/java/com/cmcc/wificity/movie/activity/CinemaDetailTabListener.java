/*
 * Reloads the sessions when the user selects a day tab other than the current one.
 */
package com.cmcc.wificity.movie.activity;

import com.cmcc.wificity.plus.core.views.TabPageIndicator.TabView;

final class CinemaDetailTabListener implements com.cmcc.wificity.plus.core.views.TabPageIndicator.OnTabChangeListener {
	final CinemaDetailActivity activity;

	CinemaDetailTabListener(CinemaDetailActivity activity) {
		this.activity = activity;
	}

	public final void tabChange(TabView tabView) {
		// Comparing first means that reselecting the current tab, or one whose index the fling
		// listener already stored, triggers no second reload.
		if (tabView.getIndex() != activity.selectedDayIndex) {
			activity.selectedDayIndex = tabView.getIndex();
			activity.refreshSessions(activity.detailBean, "");
			return;
		} else {
			return;
		}
	}

}
