package com.cmcc.wificity.bbs.activity;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.bbs.bean.Comment;
import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.net.RequestHelper;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;
import com.cmcc.wificity.bbs.util.LoginSession;

import java.util.ArrayList;

/** Shows a loaded page of the event topic: the post with its event once, then its floors. */
class ActionPageCallback implements RequestHelper.RequestCallback<Object> {
    final BBSActionDetailActivity activity;

    ActionPageCallback(BBSActionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        LoadingDialogHelper.showLoading(activity);
    }

    @Override
    public void onSuccess(Object obj) {
        LoadingDialogHelper.dismissLoading();
        activity.commentListView.stopLoadMore();
        PostBean post = (PostBean) obj;
        if (post == null || post.getTopicId() == null) {
            Toast.makeText(activity, "帖子不存在或已被删除", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.postBean = post;
        if (!activity.hasLoaded) {
            activity.hasLoaded = true;
            activity.pendingText = post.getUserid();
            activity.titleText.setText(post.getFormname());
            activity.postNameText.setText(post.getTopicTitle());
            activity.nameText.setText(post.getNickname());
            activity.levelText.setText(post.getGradename());
            activity.timeText.setText(post.getPostTime());
            activity.headImg.setURLAsync(post.getHeadimage());
            activity.praiseBtn.setText(post.getPraiseCount());
            activity.topicPraised = post.isPraiseFlag();
            BBSActionDetailActivity.setEmojiText(activity, activity.postContentEdit, post.getContent());
            if (post.getImgurls() != null) {
                BBSActionDetailActivity.showPostImages(activity, new ArrayList<String>(post.getImgurls()));
            }
            if (post.getRelatedlinks() != null && post.getRelatedlinks().size() > 0) {
                activity.relatedParentLayout.setVisibility(View.VISIBLE);
                BBSActionDetailActivity.showRelatedLinks(activity, post.getRelatedlinks());
            }
            activity.deleteBtn.setVisibility(LoginSession.getInstance(activity).getUserId().equals(post.getUserid())
                    ? View.VISIBLE : View.GONE);
            activity.activityBean = post.getActivity();
            if (activity.activityBean != null) {
                activity.joinNumText.setText(Html.fromHtml(activity.joinHint.replace("***",
                        String.valueOf(activity.activityBean.getJoinnum()))));
                BBSActionDetailActivity.checkApply(activity);
            }
            activity.commentListView.addHeaderView(activity.headView);
            BBSActionDetailActivity.checkCollect(activity);
        }
        activity.readNumText.setText(post.getTopicViews());
        activity.commentNumText.setText(post.getTopicReplies());
        Comment page = post.getComment();
        if (page != null) {
            if (page.getCommentlist() != null) {
                activity.commentList.addAll(page.getCommentlist());
            }
            activity.totalPage = Integer.parseInt(page.getTotalPage());
            activity.commentListView.setPullLoadEnable(Integer.parseInt(page.getPage()) >= activity.totalPage);
        }
        if (activity.commentAdapter == null) {
            activity.commentAdapter = activity.new CommentAdapter(activity, activity.commentList);
            activity.commentListView.setAdapter(activity.commentAdapter);
        } else {
            activity.commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(String message) {
        LoadingDialogHelper.dismissLoading();
        activity.commentListView.stopLoadMore();
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
