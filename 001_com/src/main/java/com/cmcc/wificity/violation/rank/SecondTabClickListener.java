/*
 * Handles a click on the second tab header: it marks that tab as active, then either moves the
 * pager to page 1 or, when page 1 already shows, scrolls that page's list back to the top.
 */
package com.cmcc.wificity.violation.rank;

import android.view.View;

import com.cmcc.wificity.R;

final class SecondTabClickListener implements View.OnClickListener {
	final ViolationRankActivity activity;

	SecondTabClickListener(ViolationRankActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.secondTab.setTextColor(activity.getResources().getColor(
				R.color.violation_text_red));
		activity.firstTab.setTextColor(activity.getResources().getColor(
				R.color.violation_text_gray));
		activity.secondLine.setVisibility(View.VISIBLE);
		activity.firstLine.setVisibility(View.INVISIBLE);
		if (activity.pager.getCurrentItem() != 1) {
			activity.pager.setCurrentItem(1);
		} else {
			((RankView)activity.pages[1]).scrollToTop();
		}
	}
}
