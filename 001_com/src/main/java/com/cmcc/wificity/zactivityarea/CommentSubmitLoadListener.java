/*
 * Receives the callbacks of the web load that submits a comment from AADiscussActivity. OnStart
 * shows the progress indicator, and cancel, error and parse completion each dismiss it. On
 * completion, a ResultHeadBean whose return code equals "000000" clears the draft and the reply
 * target, empties the comment box, refreshes the comment count and reloads the list. A null bean
 * or any other code only shows a toast and leaves the typed text in place.
 */
package com.cmcc.wificity.zactivityarea;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.plus.core.zactivityarea.bean.ResultHeadBean;

final class CommentSubmitLoadListener implements
        AbstractWebLoadManager.OnWebLoadListener {
    CommentSubmitLoadListener(AADiscussActivity activity) {
        this.activity = activity;
    }

    public final void OnCancel() {
        activity.dismissProgress();
    }

    public final void OnError(String s) {
        activity.dismissProgress();
        NewToast.makeToast(activity.context, "", NewToast.SHOWTIME).show();
    }

    public final void OnPaserComplete(Object obj) {
        ResultHeadBean resultheadbean = (ResultHeadBean) obj;
        activity.dismissProgress();
        if (resultheadbean != null
                && "000000".equals(resultheadbean
                .getReturnCode())) {
            NewToast.makeToast(activity.context, "", NewToast.SHOWTIME).show();
            // lastComment is cleared before it is used to refill the box, so the edit ends up
            // showing the emptied draft rather than the submitted text.
            activity.lastComment = "";
            activity.replyCmtId = "";
            activity.commentEdit.setText(activity.lastComment);
            activity.refreshCommentCount();
            activity.reloadComments();
        } else {
            NewToast.makeToast(activity.context, "", NewToast.SHOWTIME).show();
        }
    }

    public final void OnStart() {
        activity.showProgress();
    }

    final AADiscussActivity activity;
}
