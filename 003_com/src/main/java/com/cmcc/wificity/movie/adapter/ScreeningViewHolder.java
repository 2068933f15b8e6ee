/*
 * Holds a showing card's text views, two format icons and the two panels styled per format.
 */
package com.cmcc.wificity.movie.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ScreeningViewHolder {
	TextView titleView;
	TextView formatView;
	TextView timeView;
	TextView hallView;
	ImageView iconView;
	ImageView formatIconView;
	LinearLayout leftPanel;
	LinearLayout rightPanel;
}
