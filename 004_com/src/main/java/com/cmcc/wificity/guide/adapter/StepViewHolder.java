/*
 * Caches the title, arrow and background layout views of one StepAdapter row, kept as the row's
 * tag.
 */
package com.cmcc.wificity.guide.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class StepViewHolder {
	final StepAdapter adapter;
	TextView titleView;
	ImageView arrowView;
	LinearLayout rootLayout;

	StepViewHolder(StepAdapter adapter) {
		this.adapter = adapter;
	}
}
