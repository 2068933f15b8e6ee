package com.cmcc.wificity.bbs.activity;

import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.bbs.bean.Comment;
import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.net.RequestHelper;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;
import com.cmcc.wificity.bbs.util.LoginSession;

/** Shows a loaded page of the vote topic: the post with its vote once, then its floors. */
class VotePageCallback implements RequestHelper.RequestCallback<Object> {
    final BBSVoteDetailActivity activity;

    VotePageCallback(BBSVoteDetailActivity activity) {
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
        boolean first = activity.post == null;
        activity.post = post;
        if (first) {
            activity.titleView.setText(post.getFormname());
            activity.postNameView.setText(post.getTopicTitle());
            activity.nameView.setText(post.getNickname());
            activity.levelView.setText(post.getGradename());
            activity.timeView.setText(post.getPostTime());
            activity.headImage.setURLAsync(post.getHeadimage());
            activity.praiseView.setText(post.getPraiseCount());
            activity.isPraisedByUser = post.isPraiseFlag();
            BBSVoteDetailActivity.setEmojiText(activity, activity.voteDescEdit, post.getContent());
            activity.vote = post.getVote();
            if (post.getOptionlist() != null) {
                BBSVoteDetailActivity.addOptionViews(activity, post.getOptionlist());
            }
            if (post.getRelatedlinks() != null && post.getRelatedlinks().size() > 0) {
                activity.relatedLinkParent.setVisibility(View.VISIBLE);
                BBSVoteDetailActivity.addRelatedLinks(activity, post.getRelatedlinks());
            }
            activity.deleteView.setVisibility(LoginSession.getInstance(activity).getUserId().equals(post.getUserid())
                    ? View.VISIBLE : View.GONE);
            activity.commentListView.addHeaderView(activity.headerView);
            BBSVoteDetailActivity.checkCollect(activity);
            if (activity.vote != null) {
                BBSVoteDetailActivity.queryVoteStat(activity);
            }
        }
        activity.readNumView.setText(post.getTopicViews());
        activity.commentNumView.setText(post.getTopicReplies());
        Comment page = post.getComment();
        if (page != null) {
            if (page.getCommentlist() != null) {
                activity.comments.addAll(page.getCommentlist());
            }
            activity.totalPage = Integer.parseInt(page.getTotalPage());
            activity.commentListView.setPullLoadEnable(Integer.parseInt(page.getPage()) >= activity.totalPage);
        }
        if (activity.commentAdapter == null) {
            activity.commentAdapter = activity.new CommentAdapter(activity, activity.comments);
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
