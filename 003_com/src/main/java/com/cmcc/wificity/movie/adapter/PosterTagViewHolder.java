/*
 * Keeps a poster tile's image and badge views for reuse.
 */
package com.cmcc.wificity.movie.adapter;

import android.widget.ImageView;

final class PosterTagViewHolder {
	ImageView posterView;
	ImageView tagView;
}
