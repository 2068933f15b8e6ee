package com.cmcc.wificity.bbs.activity;

import android.view.View;

import com.cmcc.wificity.bbs.bean.CommentBean;
import com.cmcc.wificity.bbs.bean.ReplyListBean;
import com.cmcc.wificity.bbs.net.ReplyListParser;
import com.cmcc.wificity.bbs.net.RequestHelper;

/** "查看更多回复": loads a comment's next page of replies and adds them under it. */
final class MoreReplyClickListener implements View.OnClickListener, RequestHelper.RequestCallback<Object> {
    final BBSCommonDetailActivity.CommentAdapter adapter;
    private final CommentBean comment;
    private final int index;

    MoreReplyClickListener(BBSCommonDetailActivity.CommentAdapter adapter, CommentBean comment, int index) {
        this.adapter = adapter;
        this.comment = comment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        ReplyListParser parser = new ReplyListParser(adapter.activity,
                "http://203.0.113.10:8787/bbs_cms/client/post/findReplyPageInfo.action?topicId="
                        + adapter.activity.topicId + "&replyPage=" + (comment.getReplylist_page() + 1)
                        + "&replyPageSize=3&pageFlag=1&postId=" + comment.getPostid());
        parser.callback = this;
        parser.execute();
    }

    @Override
    public void onSuccess(Object obj) {
        ReplyListBean replies = (ReplyListBean) obj;
        if (replies != null && replies.getReplylist() != null) {
            comment.getReplylist().addAll(replies.getReplylist());
            comment.setReplylist_page(replies.getReplylist_page());
            comment.setReplylist_totalPage(replies.getReplylist_totalPage());
            adapter.notifyDataSetChanged();
        }
    }
}
