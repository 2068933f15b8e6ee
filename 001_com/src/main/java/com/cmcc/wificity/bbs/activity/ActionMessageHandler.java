/*
 * Updates the action-detail screen after like, unlike, favorite and unfavorite requests succeed.
 * The request callbacks post a Message whose what code picks the case: 1 is like, -1 is unlike, 2
 * is favorite and 3 is unfavorite. Each message carries the tapped TextView in obj. The handler
 * changes the activity's shared state (commentList, topicPraised, collected) and then repaints
 * that view, so the next tap on the same control sends the opposite request.
 */
package com.cmcc.wificity.bbs.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.bean.CommentBean;

/**
 * Holds the activity directly, so every branch reads and writes its fields on the thread this
 * Handler runs on.
 */
final class ActionMessageHandler extends Handler {

    final BBSActionDetailActivity activity;

    ActionMessageHandler(BBSActionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // 点赞
        if (message.what == 1) {
            // For like messages, obj must be a TextView, otherwise the cast throws.
            TextView textView = (TextView) message.obj;
            Bundle data = message.getData();
            if (data != null) {
                int flag = data.getInt("flag");
                // Flag 0 means a comment like and any other value means a topic like.
                // Bundle.getInt returns 0 when the key is absent, so a bundle without "flag" is
                // treated as a comment.
                if (flag == 0) {
                    String postId = data.getString("postid");
                    if (!TextUtils.isEmpty(postId)) {
                        // Linear search for the first comment whose postid matches. If no comment
                        // matches, no count changes, but the icon below is still swapped.
                        for (int i = 0; i < activity.commentList
                                .size(); i++) {
                            if (postId.equals(activity.commentList
                                    .get(i).getPostid())) {
                                activity.commentList.get(i).setPraised(true);
                                // The count is raised locally rather than reloaded. For example, a
                                // comment showing 5 becomes 6 and the label reads "6赞".
                                activity.commentList.get(i).setPraiseCount(
                                        activity.commentList.get(i)
                                                .getPraiseCount() + 1);
                                textView.setText(activity.commentList.get(i)
                                        .getPraiseCount() + "赞");
                                break;
                            }
                        }
                    }
                } else {
                    activity.topicPraised = true;
                }
            }
            // The checked icon is applied even when the bundle is null or no comment matched.
            // Bounds must be set first, because setCompoundDrawables draws nothing for a drawable
            // with empty bounds.
            Drawable drawable = activity.getResources().getDrawable(
                    R.drawable.icon_bbs_zan_checked);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            // 取消点赞
        } else if (message.what == -1) {
            TextView textView = (TextView) message.obj;
            Bundle data = message.getData();
            if (data != null) {
                int flag = data.getInt("flag");
                if (flag == 0) {
                    String postId = data.getString("postid");
                    if (!TextUtils.isEmpty(postId)) {
                        for (int i = 0; i < activity.commentList
                                .size(); i++) {
                            if (postId.equals(activity.commentList
                                    .get(i).getPostid())) {
                                activity.commentList.get(i).setPraised(false);
                                activity.commentList.get(i).setPraiseCount(
                                        activity.commentList.get(i)
                                                .getPraiseCount() - 1);
                                textView.setText(activity.commentList.get(i)
                                        .getPraiseCount() + "赞");
                                break;
                            }
                        }
                    }
                } else {
                    activity.topicPraised = false;
                }
            }
            Drawable drawable = activity.getResources().getDrawable(
                    R.drawable.icon_bbs_zan);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        } else if (message.what == 2) {
            TextView textView = (TextView) message.obj;
            Drawable drawable = activity.getResources().getDrawable(
                    R.drawable.icon_bbs_collection_checked);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setText("已收藏");
            activity.collected = true;
        } else if (message.what == 3) {
            TextView textView = (TextView) message.obj;
            Drawable drawable = activity.getResources().getDrawable(
                    R.drawable.icon_bbs_collection);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setText("收藏");
            activity.collected = false;
        }
    }

}
