package com.cmcc.wificity.movie.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the seven views of one movie list row, mirroring MovieListItemHolder.
 */
final class MovieListViewHolder {
	ImageView posterView;
	TextView titleView;
	TextView durationView;
	TextView directorView;
	TextView scoreView;
	TextView labelView;
	TextView detailView;
}
