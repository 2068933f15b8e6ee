/*
 * Click listener bound to one row position of a CarTypeAdapter; a click passes that position to
 * the adapter's itemListener.
 */
package com.cmcc.wificity.violation.views;

import android.view.View;

final class ItemClickHandler implements View.OnClickListener {
	private final int position;
	final CarTypeAdapter adapter;

	ItemClickHandler(CarTypeAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		// The listener is read at click time, so a null listener simply ignores the click.
		if (this.adapter.itemListener != null)
			this.adapter.itemListener.onItemClick(this.position);
	}
}
