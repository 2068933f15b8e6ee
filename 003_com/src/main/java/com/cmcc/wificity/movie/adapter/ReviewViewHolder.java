package com.cmcc.wificity.movie.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/** ReviewAdapter 的列表项视图 */
final class ReviewViewHolder {
	ImageView avatar;
	TextView content;
	TextView level;
	TextView name;
	TextView reputation;
	TextView source;
	TextView time;
}
