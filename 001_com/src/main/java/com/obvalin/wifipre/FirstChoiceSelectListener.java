/*
 * Puts a score picked in the dialog into the taste score view, label as text and number as tag, so
 * the value can be read back later.
 */
package com.obvalin.wifipre;

import com.obvalin.wifipre.common.ScoreDialog;

/**
 * 弹出框选择监听器
 * 
 */
final class FirstChoiceSelectListener implements ScoreDialog.OnScoreSelectedListener {
    final ICommentActivity activity;
    FirstChoiceSelectListener(ICommentActivity activity) {
        this.activity = activity;
    }
    public final void onClick(ScoreDialog dialog, String selectName, int score) {
        activity.tasteScoreView.setText(selectName);
        activity.tasteScoreView.setTag(score);
    }
}
