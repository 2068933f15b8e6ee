/*
 * Applies the outcome of praise and collect actions to the post detail screen. Each message
 * carries the tapped TextView in msg.obj. Codes 1 and -1 mean a praise was added or removed, and 2
 * and 3 mean a collect was added or removed. For a comment praise, the matching CommentBean in the
 * activity's commentList is updated and its count is redrawn. For the main post, only the
 * activity's praised flag changes; PostDetailCallback also sets that flag from server data on each
 * load.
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
 * 处理赞和收藏相关界面更新
 * 
 * 
 */
final class BBSDetailHandler extends Handler
{
    final BBSCommonDetailActivity activity;

    BBSDetailHandler(BBSCommonDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        
        // msg.obj must be the praise TextView, because it is cast and given a new icon at the end
        // of this branch.
        if (msg.what == 1)
        {// 赞成功
            TextView praise = (TextView) msg.obj;
            Bundle bundle = msg.getData();
            if (bundle != null)
            {
                // getInt returns 0 when "flag" is absent, so such a message is handled as a
                // comment praise and then depends on "postid".
                int flag = bundle.getInt("flag");
                if (flag == 0)
                { // 评论赞
                    String postId = bundle.getString("postid");
                    if (!TextUtils.isEmpty(postId))
                    {
                        // Linear search by post id; only the first matching comment changes. For
                        // example, a count of 5 becomes 6 and the label reads "6赞".
                        for (int i = 0; i < activity.commentList.size(); i++)
                        {
                            if (postId.equals(activity.commentList.get(i)
                                    .getPostid()))
                            {
                                activity.commentList.get(i).setPraised(true);
                                activity.commentList.get(i).setPraiseCount(
                                        activity.commentList.get(i).getPraiseCount() + 1);
                                praise.setText(activity.commentList.get(i)
                                        .getPraiseCount() + "赞");
                                break;
                            }
                        }
                    }
                }
                else
                { // 主贴赞
                    activity.praised = true;
                }
            }
            Drawable dr = activity.getResources().getDrawable(
                    R.drawable.icon_bbs_zan_checked);
            // Compound drawables need explicit bounds. Using the intrinsic width and height draws
            // the icon at its natural size to the left of the text.
            dr.setBounds(0, 0, dr.getIntrinsicWidth(), dr.getIntrinsicHeight());
            praise.setCompoundDrawables(dr, null, null, null);
        } else if (msg.what == -1)
        {// 取消赞成功
            TextView praise = (TextView) msg.obj;
            Bundle bundle = msg.getData();
            if (bundle != null)
            {
                int flag = bundle.getInt("flag");
                if (flag == 0)
                { // 评论赞
                    String postId = bundle.getString("postid");
                    if (!TextUtils.isEmpty(postId))
                    {
                        for (int i = 0; i < activity.commentList.size(); i++)
                        {
                            if (postId.equals(activity.commentList.get(i)
                                    .getPostid()))
                            {
                                activity.commentList.get(i).setPraised(false);
                                // Mirrors the praise branch in reverse: for example, 6 becomes 5
                                // and the label reads "5赞".
                                activity.commentList.get(i).setPraiseCount(
                                        activity.commentList.get(i).getPraiseCount() -1);
                                praise.setText(activity.commentList.get(i)
                                        .getPraiseCount() + "赞");
                                break;
                            }
                        }
                    }
                }
                else
                { // 主贴赞
                    activity.praised = false;
                }
            }
            Drawable dr = activity.getResources().getDrawable(
                    R.drawable.icon_bbs_zan);
            dr.setBounds(0, 0, dr.getIntrinsicWidth(), dr.getIntrinsicHeight());
            // Whatever the bundle held, the unchecked icon is put back on the tapped view.
            praise.setCompoundDrawables(dr, null, null, null);
        } else if (msg.what == 2)
        {
            // 收藏成功
            TextView collect = (TextView) msg.obj;
            Drawable dr = activity.getResources().getDrawable(
                    R.drawable.icon_bbs_collection_checked);
            dr.setBounds(0, 0, dr.getIntrinsicWidth(), dr.getIntrinsicHeight());
            // Collect added: filled icon, the label "已收藏", and the activity's collected flag is
            // set to true.
            collect.setCompoundDrawables(dr, null, null, null);
            collect.setText("已收藏");
            activity.collected = true;
        } else if (msg.what == 3)
        {
            // 取消收藏成功
            TextView collect = (TextView) msg.obj;
            Drawable dr = activity.getResources().getDrawable(
                    R.drawable.icon_bbs_collection);
            dr.setBounds(0, 0, dr.getIntrinsicWidth(), dr.getIntrinsicHeight());
            // Reverses the code-2 changes: plain icon, the label "收藏", and collected is cleared.
            collect.setCompoundDrawables(dr, null, null, null);
            collect.setText("收藏");
            activity.collected = false;
        }
        
    }
    
};
