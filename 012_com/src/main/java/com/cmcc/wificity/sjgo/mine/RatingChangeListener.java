/*
 * Mirrors the rating bar into the dialog's score text as a string, so a rating of 3.5 shows as
 * "3.5".
 */
package com.cmcc.wificity.sjgo.mine;

import android.widget.RatingBar;

final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
	final CommentDialog dialog;
	
	RatingChangeListener(CommentDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		dialog.scoreText.setText(rating+"");
	}

}
