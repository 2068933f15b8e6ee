/*
 * Consumes every group click on the logistics expandable list by returning true, so a tap never
 * collapses or expands a group.
 */
package com.cmcc.wificity.sjgo.mine;

import android.view.View;
import android.widget.ExpandableListView;

final class GroupClickListener implements ExpandableListView.OnGroupClickListener {
	final LogisticsDetailsActivity activity;

	GroupClickListener(LogisticsDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
			return true;//禁用group点击事件
	}
}
