/*
 * Holds one list_item_movielist row's views so recycled rows skip repeated findViewById lookups.
 */
package com.cmcc.wificity.movie.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MovieListItemHolder {
	ImageView posterView;
	TextView titleView;
	TextView durationView;
	TextView directorView;
	TextView scoreView;
	TextView labelView;
	TextView detailView;
}
