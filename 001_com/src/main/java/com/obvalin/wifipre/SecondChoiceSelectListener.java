/*
 * Stores a score chosen in the dialog on the environment score view, label as text and number as
 * tag, where it can be read back.
 */
package com.obvalin.wifipre;

import com.obvalin.wifipre.common.ScoreDialog;

final class SecondChoiceSelectListener implements ScoreDialog.OnScoreSelectedListener {
	final ICommentActivity activity;
    SecondChoiceSelectListener(ICommentActivity activity) {
    	this.activity = activity;
	}
	
    public final void onClick(ScoreDialog dialog, String selectName, int score) {
    	activity.environmentScoreView.setText(selectName);
    	activity.environmentScoreView.setTag(score);
    }
}
