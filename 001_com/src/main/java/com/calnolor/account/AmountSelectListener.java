/*
 * Marks one amount tile as chosen. Each listener is bound to a fixed position in amountList. A
 * click sets that entry's "ischoosed" to "1", resets the previous choice to "0", stores the new
 * selectedIndex and redraws the grid.
 */
package com.calnolor.account;

import android.view.View;

final class AmountSelectListener implements View.OnClickListener {
	final PayActivity.AmountGridAdapter adapter;
	private final int position;

	AmountSelectListener(PayActivity.AmountGridAdapter gridAdapter, int index) {
		this.adapter = gridAdapter;
		this.position = index;
	}

	@Override
	public final void onClick(View view) {
		// Clicking the tile that is already chosen changes nothing.
		if (this.adapter.payActivity.selectedIndex == position)
			return;
		this.adapter.payActivity.amountList.get(position).remove("ischoosed");
		this.adapter.payActivity.amountList.get(position).put("ischoosed", "1");
		// -1 means nothing has been chosen yet. Example: with selectedIndex 2, clicking tile 5
		// sets entry 5 to "1" and entry 2 to "0", and selectedIndex becomes 5.
		if (this.adapter.payActivity.selectedIndex != -1) {
			this.adapter.payActivity.amountList.get(this.adapter.payActivity.selectedIndex).remove(
					"ischoosed");
			this.adapter.payActivity.amountList.get(this.adapter.payActivity.selectedIndex).put(
					"ischoosed", "0");
		}
		this.adapter.payActivity.selectedIndex = position;
		this.adapter.notifyDataSetChanged();
	}
}
