package com.cmcc.wificity.bbs.activity;

import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.bean.CommentBean;
import com.cmcc.wificity.bbs.net.RequestHelper;

/** A praise (step 1) or its withdrawal (step -1) on the topic (flag 1) or on a floor (flag 0). */
final class VotePraiseCallback implements RequestHelper.RequestCallback<Object> {
    final BBSVoteDetailActivity activity;
    private final int step;
    private final TextView view;
    private final String postId;
    private final int flag;

    VotePraiseCallback(BBSVoteDetailActivity activity, int step, TextView view, String postId, int flag) {
        this.activity = activity;
        this.step = step;
        this.view = view;
        this.postId = postId;
        this.flag = flag;
    }

    @Override
    public void onSuccess(Object obj) {
        if (!"1".equals(obj)) {
            return;
        }
        boolean praised = step > 0;
        if (flag == 1) {
            int count = Integer.parseInt(activity.post.getPraiseCount() == null ? "0" : activity.post.getPraiseCount()) + step;
            activity.post.setPraiseCount(String.valueOf(count));
            activity.isPraisedByUser = praised;
            view.setText(String.valueOf(count));
        } else {
            for (CommentBean comment : activity.comments) {
                if (postId.equals(comment.getPostid())) {
                    comment.setPraised(praised);
                    comment.setPraiseCount(comment.getPraiseCount() + step);
                    view.setText(comment.getPraiseCount() + "赞");
                }
            }
        }
        android.graphics.drawable.Drawable dr = activity.getResources().getDrawable(
                praised ? R.drawable.icon_bbs_zan_checked : R.drawable.icon_bbs_zan);
        dr.setBounds(0, 0, dr.getIntrinsicWidth(), dr.getIntrinsicHeight());
        view.setCompoundDrawables(dr, null, null, null);
    }
}
