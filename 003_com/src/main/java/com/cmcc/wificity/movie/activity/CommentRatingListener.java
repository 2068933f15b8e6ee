/*
 * Copies the comment RatingBar into the activity's scoreView on every change, whether or not the
 * user made it.
 */
package com.cmcc.wificity.movie.activity;

import android.widget.RatingBar;

import com.cmcc.wificity.movie.util.TextStyleUtil;

final class CommentRatingListener implements RatingBar.OnRatingBarChangeListener {
	final MovieTicketCommentActivity activity;

	CommentRatingListener(MovieTicketCommentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onRatingChanged(android.widget.RatingBar ratingBar,
			float rating, boolean fromUser) {
		// A zero rating shows plain "0" instead of styled text.
		if (rating == 0) {
			activity.scoreView.setText("0");
		} else {
			// Converts to a ten-point scale, so 3.5 stars gives "7.0". That text is then styled
			// with sizes 20 and 16.
			String text = Float.toString(rating * 2);// 转换为十分制
			activity.scoreView.setText(TextStyleUtil.buildStyledText(text,
					20, 16));
		}
	}
}
