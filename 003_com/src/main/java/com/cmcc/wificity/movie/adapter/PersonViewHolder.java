package com.cmcc.wificity.movie.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/** PersonAdapter 的列表项视图 */
final class PersonViewHolder {
	ImageView avatar;
	TextView content;
	TextView headline;
	TextView name;
	TextView summary;
	TextView time;
	TextView title;
}
