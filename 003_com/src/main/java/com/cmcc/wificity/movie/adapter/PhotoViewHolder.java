package com.cmcc.wificity.movie.adapter;

import android.widget.ImageView;

/** PhotoAdapter 的列表项视图 */
final class PhotoViewHolder {
	ImageView photo;
}
