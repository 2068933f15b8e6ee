/*
 * Caches the views of one nearby-cinema row so CinemaListAdapter finds them once per inflated row;
 * it fills title through scheduleIcon.
 */
package com.cmcc.wificity.movie.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CinemaViewHolder {
  TextView title;
  TextView seatsLeft;
  TextView address;
  TextView distance;
  TextView price;
  ImageView bookableIcon;
  ImageView scheduleIcon;
  TextView name;
  ImageView couponIcon;
  TextView remaining;
  TextView nameView;
  ImageView ticketView;
  ImageView seatView;
  TextView priceView;
  TextView remainView;
  TextView addressView;
  TextView distanceView;
}
