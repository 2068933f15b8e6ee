/*
 * Caches the six text views of one session row for SessionAdapter.
 */
package com.cmcc.wificity.movie.adapter;

import android.widget.TextView;

final class SessionViewHolder {
  TextView title;
  TextView venue;
  TextView startTime;
  TextView hall;
  TextView originalPrice;
  TextView price;
}
