package com.cmcc.wificity.movie.adapter;

import android.widget.ImageView;

/** MovieTagAdapter 的列表项视图 */
final class MovieTagViewHolder {
	ImageView poster;
	ImageView tagIcon;
}
