/*
 * Loads the previous page of floors on the vote detail screen when clicked, stepping the target
 * floor back by one.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

/**
 * 翻页
 */
final class PreviousPageClickListener implements View.OnClickListener {
    final BBSVoteDetailActivity activity;

    PreviousPageClickListener(BBSVoteDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        // The decrement happens before the check, so at floor 1 the value becomes 0 and no page
        // loads.
        activity.targetFloor--;
        if(activity.targetFloor > 0){
            activity.loadMode = 1;
            // Unless the right button reads "只看楼主", the stored post key is sent; when it does, the
            // key is passed as null.
            if(!"只看楼主".equals(activity.rightText.getText().toString())){
                activity.loadPageInfo(activity.topicId, activity.postKey, activity.targetFloor);
            }else{
                activity.loadPageInfo(activity.topicId, null, activity.targetFloor);
            }
        }
    }
    
}
