/*
 * Handles a click on the first tab header: it marks that tab as active, then either moves the
 * pager to page 0 or, when page 0 already shows, scrolls that page's list back to the top.
 */
package com.cmcc.wificity.violation.rank;

import android.view.View;

import com.cmcc.wificity.R;

final class FirstTabClickListener implements View.OnClickListener {
	final ViolationRankActivity activity;

	FirstTabClickListener(ViolationRankActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.firstTab.setTextColor(activity.getResources().getColor(
				R.color.violation_text_red));
		activity.secondTab.setTextColor(activity.getResources().getColor(
				R.color.violation_text_gray));
		activity.firstLine.setVisibility(View.VISIBLE);
		activity.secondLine.setVisibility(View.INVISIBLE);
		
		if ( activity.pager.getCurrentItem() != 0) {
			activity.pager.setCurrentItem(0);
		} else {
			((RankView)activity.pages[0]).scrollToTop();
		}
	}
}
