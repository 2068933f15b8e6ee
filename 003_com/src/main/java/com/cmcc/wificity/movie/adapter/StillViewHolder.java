/*
 * Keeps the single image view of a still row for reuse.
 */
package com.cmcc.wificity.movie.adapter;

import android.widget.ImageView;

final class StillViewHolder {
	ImageView posterView;
}
