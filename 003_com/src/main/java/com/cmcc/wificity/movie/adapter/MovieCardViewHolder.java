/*
 * Holds one card row's poster, badge, title, performer, score and review views for reuse.
 */
package com.cmcc.wificity.movie.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MovieCardViewHolder {
	ImageView posterView;
	ImageView tagView;
	TextView titleView;
	TextView actorsView;
	TextView ratingView;
	TextView commentView;
}
