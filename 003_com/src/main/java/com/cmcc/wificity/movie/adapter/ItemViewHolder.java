package com.cmcc.wificity.movie.adapter;

import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** MovieAdapter 的列表项视图 */
final class ItemViewHolder {
	LinearLayout bottomBgView;
	TextView formatView;
	ImageView iconView;
	LinearLayout leftBgView;
	ImageView rightIconView;
	TextView subtitleView;
	TextView timeView;
	TextView titleView;
}
