/*
 * Wraps a list dialog of score labels read from a string array. A tap goes through
 * ScoreClickListener to the public listener with the label and its one-based position, and taps
 * are ignored while no listener is set.
 */
package com.obvalin.wifipre.common;

import android.app.AlertDialog;
import android.content.Context;

import com.cmcc.wificity.R;

/**
 * 打分dialog
 * 
 */
public final class ScoreDialog {
	public OnScoreSelectedListener listener;
	AlertDialog dialog;

	public static interface OnScoreSelectedListener {
		void onClick(ScoreDialog dialog, String score, int index);
	}

	public ScoreDialog(Context context) {
		super();
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		String[] scores = context.getResources().getStringArray(R.array.predetermine_comment_score);
		builder.setItems(scores, new ScoreClickListener(this, scores));
		dialog = builder.create();
	}

	public final void show() {
		if (dialog != null) {
			dialog.show();
		}
	}
}
