/*
 * Caches the views of one film comment row for MovieInfoAdapter, set as the row's tag.
 */
package com.cmcc.wificity.movie.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MovieListViewHolder {
  ImageView posterView;
  TextView titleView;
  TextView scoreView;
  TextView detailView;
  TextView labelView;
  TextView directorView;
  TextView durationView;
}
