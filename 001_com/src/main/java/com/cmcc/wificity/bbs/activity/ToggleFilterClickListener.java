/*
 * Toggles whether the current topic is favorited, using the activity's isFavorited flag to choose
 * between cancelCollect and collect.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

/**收藏／取消收藏
 * 
 *
 */
final class ToggleFilterClickListener implements View.OnClickListener {
    final BBSVoteDetailActivity activity;

    ToggleFilterClickListener(BBSVoteDetailActivity activity) {
        this.activity = activity;
     
    }
    @Override
    public final void onClick(View v) {
        // Nothing here changes the flag, so each tap acts on its value at that moment.
        if (activity.isFavorited) {// 已收藏，取消收藏

            BBSVoteDetailActivity.cancelCollect(activity);

        } else { // 收藏
            BBSVoteDetailActivity.collect(activity);
        }
    }
  
}
