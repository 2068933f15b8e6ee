package com.cmcc.wificity.bbs.activity;

import android.widget.Toast;

import com.cmcc.wificity.bbs.bean.CommentBean;
import com.cmcc.wificity.bbs.bean.ReplyBean;
import com.cmcc.wificity.bbs.bean.ReplyListBean;
import com.cmcc.wificity.bbs.net.RequestHelper;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;

final class VoteReplyPageCallback implements RequestHelper.RequestCallback {
    final VoteLoadMoreRepliesClickListener owner;
    private final int position;

    VoteReplyPageCallback(VoteLoadMoreRepliesClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    @Override
    public final void onStart() {
        LoadingDialogHelper.showLoading(owner.adapter.activity);
    }

    @Override
    public final void onSuccess(Object result) {
        ReplyListBean  replyListBean = (ReplyListBean) result;
        LoadingDialogHelper.dismissLoading();
        // A null or empty page changes nothing, so the stored page and total page stay as they
        // were.
        if(replyListBean.getReplylist() != null && replyListBean.getReplylist().size() >0){
            //将请求到的回复添加到item里面的 回复列表
            (owner.adapter.comments.get(position)).setReplylist_page(replyListBean.getReplylist_page());
            owner.adapter.comments.get(position).setReplylist_totalPage(replyListBean.getReplylist_totalPage());
            // position must still index the same comment in holder.comments when the reply
            // arrives, or the replies are appended to another row.
            for (int j = 0; j < replyListBean.getReplylist().size(); j++) {
                owner.adapter.comments.get(position).getReplylist().add(replyListBean.getReplylist().get(j));
            }
            // Redraws once after all replies are appended.
            owner.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onFailure(String errMsg) {
        LoadingDialogHelper.dismissLoading();
        Toast.makeText(owner.adapter.activity, "请求失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onFinish() {
        LoadingDialogHelper.dismissLoading();
    }
  }
