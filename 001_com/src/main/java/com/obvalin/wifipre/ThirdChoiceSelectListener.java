/*
 * Puts a score chosen in the dialog on serveScoreView, with its label as text and its number as
 * tag for later reading.
 */
package com.obvalin.wifipre;

import com.obvalin.wifipre.common.ScoreDialog;

final class ThirdChoiceSelectListener implements ScoreDialog.OnScoreSelectedListener {
	final ICommentActivity activity;
    ThirdChoiceSelectListener(ICommentActivity activity) {
    	this.activity = activity;
	}
	
    public final void onClick(ScoreDialog dialog, String selectName, int score) {
        activity.serveScoreView.setText(selectName);
        activity.serveScoreView.setTag(score);
    }
}
