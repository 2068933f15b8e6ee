/*
 * Caches a category row's name and icon views so CategoryAdapter looks them up only once.
 */
package com.cmcc.wificity.guide.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CategoryViewHolder {
	final CategoryAdapter adapter;
	TextView nameView;
	ImageView iconView;

	CategoryViewHolder(CategoryAdapter adapter) {
		this.adapter = adapter;
	}
}
