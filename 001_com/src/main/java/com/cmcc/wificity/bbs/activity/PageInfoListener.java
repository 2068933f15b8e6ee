package com.cmcc.wificity.bbs.activity;

import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.bbs.bean.Comment;
import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.net.RequestHelper;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;
import com.cmcc.wificity.bbs.util.LoginSession;

import java.util.ArrayList;

/** Shows a loaded page of the topic: the opening post once, then its floors. */
class PageInfoListener implements RequestHelper.RequestCallback<Object> {
    final BBSCommonDetailActivity activity;

    PageInfoListener(BBSCommonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        LoadingDialogHelper.showLoading(activity);
    }

    @Override
    public void onSuccess(Object obj) {
        LoadingDialogHelper.dismissLoading();
        activity.commentList.stopLoadMore();
        PostBean post = (PostBean) obj;
        if (post == null || post.getTopicId() == null) {
            Toast.makeText(activity, "帖子不存在或已被删除", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.post = post;
        if (!activity.commentsLoaded) {
            activity.commentsLoaded = true;
            activity.titleText.setText(post.getFormname());
            activity.postNameText.setText(post.getTopicTitle());
            activity.nameText.setText(post.getNickname());
            activity.levelText.setText(post.getGradename());
            activity.timeText.setText(post.getPostTime());
            activity.headImg.setURLAsync(post.getHeadimage());
            activity.praiseText.setText(post.getPraiseCount());
            BBSCommonDetailActivity.setFaceText(activity, activity.contentEdit, post.getContent());
            if (post.getImgurls() != null) {
                BBSCommonDetailActivity.addDetailImages(activity, new ArrayList<String>(post.getImgurls()));
            }
            if (post.getRelatedlinks() != null && post.getRelatedlinks().size() > 0) {
                activity.relatedParent.setVisibility(View.VISIBLE);
                BBSCommonDetailActivity.addRelatedLinks(activity, post.getRelatedlinks());
            }
            activity.deleteText.setVisibility(LoginSession.getInstance(activity).getUserId().equals(post.getUserid())
                    ? View.VISIBLE : View.GONE);
            activity.commentList.addHeaderView(activity.headView);
            BBSCommonDetailActivity.checkCollect(activity);
        }
        activity.readCountText.setText(post.getTopicViews());
        activity.commentCountText.setText(post.getTopicReplies());
        Comment page = post.getComment();
        if (activity.comments == null) {
            activity.comments = new ArrayList<com.cmcc.wificity.bbs.bean.CommentBean>();
        }
        if (page != null) {
            if (page.getCommentlist() != null) {
                activity.comments.addAll(page.getCommentlist());
            }
            activity.totalPage = Integer.parseInt(page.getTotalPage());
            activity.commentList.setPullLoadEnable(Integer.parseInt(page.getPage()) >= activity.totalPage);
        }
        if (activity.commentAdapter == null) {
            activity.commentAdapter = activity.new CommentAdapter(activity, activity.comments);
            activity.commentList.setAdapter(activity.commentAdapter);
        } else {
            activity.commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(String message) {
        LoadingDialogHelper.dismissLoading();
        activity.commentList.stopLoadMore();
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
