/*
 * Holds the four subviews of one category grid cell, so a recycled cell is rebound without
 * repeating the findViewById lookups.
 */
package com.cmcc.wificity.guide.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 视图容器
 */
final class GuideCategoryViewHolder {
	ImageView iconView;
	ImageView deleteView;
	TextView nameView;
	TextView idView;
	final GuideCategoryAdapter owner;

	GuideCategoryViewHolder(GuideCategoryAdapter host){
		this.owner = host;
	}
}
