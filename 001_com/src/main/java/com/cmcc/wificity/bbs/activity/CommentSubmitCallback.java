/*
 * Handles the stages of a comment or reply submission: onStart shows a progress dialog, and
 * onSuccess, onError and onFinish dismiss it. On success, result codes "000" and "002" add the new
 * comment or reply to the visible thread, raise the comment counter, and reset the activity's
 * reply draft, target and picked images. Code "004" and any other code only show a toast. Because
 * it changes views and creates Handlers, it is meant to be called on the UI thread.
 */
package com.cmcc.wificity.bbs.activity;

import android.os.Handler;
import android.widget.Toast;

import com.cmcc.wificity.bbs.bean.CommentBean;
import com.cmcc.wificity.bbs.bean.ReplyBean;
import com.cmcc.wificity.bbs.bean.SubmitResult;
import com.cmcc.wificity.bbs.task.CommentSubmitter;
import com.cmcc.wificity.bbs.util.ProgressDialogHelper;

import java.util.List;

/** 评论提交回调 */
final class CommentSubmitCallback implements CommentSubmitter.SubmitCallback {
    final BBSCommonDetailActivity activity;
    /**
     * Post id compared with each loaded comment's post id when the submission was a reply
     * (replyCount not 0).
     */
    private final String postId;

    CommentSubmitCallback(BBSCommonDetailActivity activity, String postId) {
        this.activity = activity;
        this.postId = postId;
    }

    @Override
    public final void onStart() {
        ProgressDialogHelper.show(this.activity, "正在提交回复..");
    }

    @Override
    public final void onSuccess(Object result) {
        SubmitResult submitResult = (SubmitResult) result;
        ProgressDialogHelper.dismiss();
        // Stays empty when the result is null, which falls through to the generic failure toast at
        // the end.
        String code = "";
        if (submitResult != null) {
            code = submitResult.code;
            CommentBean newComment = submitResult.comment;
            if (newComment != null) {
                // The new comment gets the floor after the last loaded comment, so a last floor of
                // 37 gives 38. With no comments loaded it gets (page - 1) * 15, so page 3 gives
                // 30.
                if (activity.comments != null && activity.comments.size() > 0) {
                    newComment.setIn_whatfloor(
                            activity.comments.get(activity.comments.size() - 1).getIn_whatfloor() + 1);
                } else {
                    newComment.setIn_whatfloor((activity.page - 1) * 15);
                }
                if ("000".equals(code) || "002".equals(code)) {
                    activity.commentCountText.setText(String.valueOf(
                            Integer.parseInt(activity.commentCountText.getText().toString()) + 1));
                    // In reply mode, the loop finds the parent comment and expands its replies. It
                    // appends a ReplyBean copied from the new comment only when the parent's reply
                    // list is on its last page (page >= totalPage). Otherwise the list is left as
                    // it is, and only the scroll is scheduled.
                    if (activity.replyCount != 0) {
                        for (int i = 0; i < activity.comments.size(); i++) {
                            CommentBean comment = activity.comments.get(i);
                            if (postId.equals(comment.getPostid())) {
                                comment.setShowAllReply(true);
                                List<ReplyBean> replies = comment.getReplylist();
                                if (comment.getReplylist_page() >= comment.getReplylist_totalPage()) {
                                    ReplyBean reply = new ReplyBean();
                                    reply.setContent(newComment.getContent());
                                    reply.setDate(newComment.getDate());
                                    reply.setPostid(newComment.getPostid());
                                    reply.setUserid(newComment.getUserid());
                                    reply.setUsername(newComment.getUsername());
                                    replies.add(reply);
                                    activity.commentAdapter.notifyDataSetChanged();
                                }
                                // The scroll to the parent's position runs 500 ms later, after the
                                // adapter change above. The break stops at the first matching
                                // comment.
                                new Handler().postDelayed(new ScrollToReplyTask(this, i), 500L);
                                break;
                            }
                        }
                    } else if (!activity.replyLocked) {
                        activity.comments.add(newComment);
                        activity.commentAdapter.notifyDataSetChanged();
                        new Handler().postDelayed(new ScrollToBottomTask(this), 500L);
                    }
                }
            }
        }
        // Both success codes clear the same draft state and stamp lastPostTime, and they differ
        // only in the toast. replyText is emptied before setText(""), so ReplyPrefixWatcher's
        // non-empty check fails and it does nothing.
        if ("000".equals(code)) {
            activity.replyText = "";
            activity.replyCount = 0;
            activity.replyTarget = "";
            activity.replyTargetName = "";
            activity.lastPostTime = System.currentTimeMillis();
            Toast.makeText(activity, "回复成功！恭喜大人获得30文身价值！", Toast.LENGTH_SHORT).show();
            activity.replyEdit.setText("");
            // Tag "0" resets the stored prefix length, so the send check compares the text length
            // with 0.
            activity.replyEdit.setTag("0");
            BBSCommonDetailActivity.updateImageContainer(activity, null);
            activity.imagePaths.clear();
            BBSCommonDetailActivity.refreshReplyHint(activity);
        } else if ("002".equals(code)) {
            activity.replyText = "";
            activity.replyCount = 0;
            activity.replyTarget = "";
            activity.replyTargetName = "";
            activity.lastPostTime = System.currentTimeMillis();
            Toast.makeText(activity, "回复成功！今日奖励已达2000文上限，日积月累才有意思！", Toast.LENGTH_SHORT).show();
            activity.replyEdit.setText("");
            activity.replyEdit.setTag("0");
            BBSCommonDetailActivity.updateImageContainer(activity, null);
            activity.imagePaths.clear();
            BBSCommonDetailActivity.refreshReplyHint(activity);
        } else if ("004".equals(code)) {
            // The user is banned from posting. The draft, target and images are kept.
            Toast.makeText(activity, "你已被禁言，待解禁后在试吧.", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "回复失败，大人稍后再试吧！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * onError closes the progress dialog and shows the failure toast; onFinish only closes it.
     */
    @Override
    public final void onError(String msg) {
        ProgressDialogHelper.dismiss();
        Toast.makeText(activity, "回复失败，大人稍后再试吧！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onFinish() {
        ProgressDialogHelper.dismiss();
    }
}
