/*
 * Toggles whether one ranking row shows its breakdown, then tells the adapter to redraw so getView
 * picks up the new open state.
 */
package com.cmcc.wificity.violation.rank;

import android.view.View;

final class RankItemClickListener implements View.OnClickListener {
	private final RankListItemBean  item;
	final RankListAdapter adapter;

	RankItemClickListener(RankListAdapter adapter, RankListItemBean item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		item.setOpen(!item.isOpen());
		adapter.notifyDataSetChanged();
	}

	
}
