/*
 * Toggles the like on a comment. It calls the activity's cancel or like routine with the comment's
 * post id and the TextView that shows the like state.
 */
package com.cmcc.wificity.busplusnew;

import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.bean.CygcCommentBean;

/**
 * 点赞的事件
 */
class PraiseClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    private final CygcCommentBean bean;
    private final TextView praiseView;
    
    PraiseClickListener(final CommentAdapter adapter, final CygcCommentBean bean, final TextView praiseView) {
        this.adapter = adapter;
        this.bean = bean;
        this.praiseView = praiseView;
    }
    
    @Override
    public void onClick(final View v) {
        // The choice follows the bean's current praised flag: a liked comment gets cancelled and
        // an unliked one gets liked. Both calls pass 0 as the first argument.
        if (bean.isPraised()) {
            adapter.activity.doCancelPraise(0, bean.getPostid(), praiseView);
        } else {
            adapter.activity.doPraise(0, bean.getPostid(), praiseView);
        }
    }
}
