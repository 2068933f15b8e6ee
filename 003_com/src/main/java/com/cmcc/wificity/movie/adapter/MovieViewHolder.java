/*
 * Caches the views of one movie list row, including its buy button, for MovieListAdapter.
 */
package com.cmcc.wificity.movie.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class MovieViewHolder {
  ImageView badge;
  ImageView poster;
  TextView title;
  TextView comment;
  TextView venueCount;
  TextView showtimes;
  TextView location;
  Button buyButton;
}
