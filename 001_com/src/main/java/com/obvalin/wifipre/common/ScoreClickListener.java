package com.obvalin.wifipre.common;

import android.content.DialogInterface;

final class ScoreClickListener implements DialogInterface.OnClickListener {

	final ScoreDialog owner;
	private final String[] scores;

	ScoreClickListener(ScoreDialog owner, String[] pscores) {
		super();
		this.owner = owner;
		scores = pscores;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (owner.listener != null) {
			// which indexes the array the dialog was built from (items 1-5), so the score is
			// which + 1. Taps are ignored while no listener is set.
			owner.listener.onClick(owner, scores[which], which + 1);
		}
	}

}
