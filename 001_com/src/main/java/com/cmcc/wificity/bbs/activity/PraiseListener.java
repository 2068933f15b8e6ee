package com.cmcc.wificity.bbs.activity;

import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.bean.CommentBean;
import com.cmcc.wificity.bbs.net.RequestHelper;

/** A praise ("1") counts on the topic (flag 1) or on the comment with postId (flag 0). */
class PraiseListener implements RequestHelper.RequestCallback<Object> {
    final BBSCommonDetailActivity activity;
    private final TextView view;
    private final String postId;
    private final int flag;
    private final int step;

    PraiseListener(BBSCommonDetailActivity activity, TextView view, String postId, int flag) {
        this(activity, view, postId, flag, 1);
    }

    PraiseListener(BBSCommonDetailActivity activity, TextView view, String postId, int flag, int step) {
        this.activity = activity;
        this.view = view;
        this.postId = postId;
        this.flag = flag;
        this.step = step;
    }

    @Override
    public void onSuccess(Object obj) {
        if (!"1".equals(obj)) {
            return;
        }
        boolean praised = step > 0;
        int count;
        if (flag == 1) {
            count = Integer.parseInt(activity.post.getPraiseCount() == null ? "0" : activity.post.getPraiseCount()) + step;
            activity.post.setPraiseCount(String.valueOf(count));
            activity.post.setPraiseFlag(praised);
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
