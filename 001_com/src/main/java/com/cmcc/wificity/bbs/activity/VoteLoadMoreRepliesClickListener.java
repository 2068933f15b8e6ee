package com.cmcc.wificity.bbs.activity;

import android.view.View;

import com.cmcc.wificity.bbs.bean.CommentBean;
import com.cmcc.wificity.bbs.net.ReplyListParser;

/**评论  加载更多   回复
 * 
 *
 */
final class VoteLoadMoreRepliesClickListener implements View.OnClickListener {
    final BBSVoteDetailActivity.CommentAdapter adapter;
    private final int position;
    private final CommentBean comment;

    VoteLoadMoreRepliesClickListener(BBSVoteDetailActivity.CommentAdapter adapter, CommentBean comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }
    
    @Override
    public final void onClick(View v) {
        // Asks for the page after the one loaded, three replies at a time; replylist_page 2
        // requests replyPage 3.
        String url = "http://203.0.113.10:8787/bbs_cms/client/post/findReplyPageInfo.action?topicId="+adapter.activity.topicId+"&replyPage="+(comment.getReplylist_page()+1)+"&replyPageSize=3&pageFlag=1&postId="+comment.getPostid();
        // The userId filter is added only while the right button does not read 只看楼主 and postKey is
        // set.
        if(!"只看楼主".equals(adapter.activity.rightText.getText().toString())){
            if(adapter.activity.postKey != null){
                url += "&userId="+adapter.activity.postKey;
            }
        }
        ReplyListParser parser = new ReplyListParser(adapter.activity, url);
        parser.callback = new VoteReplyPageCallback(this, position);
        parser.execute();
    }
    
}
