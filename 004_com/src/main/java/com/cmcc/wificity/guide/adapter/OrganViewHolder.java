/*
 * Caches the name, address, call image and card layout views of one OrganAdapter row, kept as the
 * row's tag for reuse.
 */
package com.cmcc.wificity.guide.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class OrganViewHolder {
	final OrganAdapter adapter;
	public TextView nameView;
	public TextView addressView;
	public ImageView imageView;
	public LinearLayout layout;

	OrganViewHolder(OrganAdapter adapter) {
		this.adapter = adapter;
	}
}
