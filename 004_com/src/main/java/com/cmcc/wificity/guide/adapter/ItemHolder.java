/*
 * Caches the icon, title and subtitle views of one CategoryImageAdapter row, stored as that row's
 * tag.
 */
package com.cmcc.wificity.guide.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemHolder {
	final CategoryImageAdapter owner;
	ImageView iconView;
	TextView titleView;
	TextView subtitleView;

	ItemHolder(CategoryImageAdapter owner) {
		this.owner = owner;
	}
}
