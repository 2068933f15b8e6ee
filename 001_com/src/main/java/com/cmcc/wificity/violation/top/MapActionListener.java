package com.cmcc.wificity.violation.top;

import com.cmcc.wificity.violation.rank.RankListItemBean;

/** What the map's list and detail pages report to their screen: a section picked, back from a detail. */
public interface MapActionListener {
	void onItemClick(int position, RankListItemBean bean);

	void onBack();
}
