/*
 * Caches the single image view of one poster row for PosterAdapter.
 */
package com.cmcc.wificity.movie.adapter;

import android.widget.ImageView;

final class PosterViewHolder {
  ImageView poster;
}
