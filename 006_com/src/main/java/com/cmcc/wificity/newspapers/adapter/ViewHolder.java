/*
 * Caches a list row's child views so getView can rebind recycled rows without repeating
 * findViewById lookups.
 */
package com.cmcc.wificity.newspapers.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.newspapers.views.WebImageView;

final class ViewHolder {
	LinearLayout itemLayout;
	WebImageView logoImage;
	ImageView badgeImage;
	TextView titleText;
	TextView timeText;
}
