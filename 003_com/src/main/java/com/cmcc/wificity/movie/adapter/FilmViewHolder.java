/*
 * Holds the seven row views that FilmAdapter looks up once per inflated row and reuses through the
 * view tag.
 */
package com.cmcc.wificity.movie.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 功能描述：列表项ViewHolder
 */
final class FilmViewHolder {
	ImageView	posterView;
	ImageView	tagView;
	TextView	titleView;
	TextView	commentView;
	TextView	statusView;
	TextView	scoreView;
	TextView	buyView;
}
