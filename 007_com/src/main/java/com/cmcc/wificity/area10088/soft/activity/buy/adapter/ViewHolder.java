package com.cmcc.wificity.area10088.soft.activity.buy.adapter;

/** Marks a row with the position it shows; dirty once the data changed, so the row is bound again. */
final class ViewHolder {
	final PhoneBuyAdapter adapter;
	int position;
	boolean dirty;

	ViewHolder(PhoneBuyAdapter adapter) {
		this.adapter = adapter;
	}
}
