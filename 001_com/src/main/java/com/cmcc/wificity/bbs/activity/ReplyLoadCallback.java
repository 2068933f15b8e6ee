/*
 * Receives one page of replies for a comment and merges it into the adapter's data.
 */
package com.cmcc.wificity.bbs.activity;

import android.widget.Toast;

import com.cmcc.wificity.bbs.bean.CommentBean;
import com.cmcc.wificity.bbs.bean.ReplyBean;
import com.cmcc.wificity.bbs.bean.ReplyListBean;
import com.cmcc.wificity.bbs.net.RequestHelper;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;

/**
 * 回复加载回调
 *
 */
final class ReplyLoadCallback implements RequestHelper.RequestCallback {
	/**
	 * Gives access to the adapter and its activity, for the loading dialog and the toasts.
	 */
	final LoadReplyClickListener owner;
	/**
	 * Index into adapter.comments of the comment whose replies are being paged; it must stay valid
	 * until the response arrives.
	 */
	private final int position;

	ReplyLoadCallback(LoadReplyClickListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onStart() {
		LoadingDialogHelper.showLoading(owner.adapter.activity);
	}

	@Override
	public void onFinish() {
		LoadingDialogHelper.dismissLoading();
	}

	@Override
	public void onSuccess(Object obj) {
		ReplyListBean replyListBean = (ReplyListBean) obj;
		// Dismissed here and again in onFinish, so the dialog closes whichever callback runs.
		LoadingDialogHelper.dismissLoading();
		// An empty or null reply list changes nothing, so the comment keeps its current page
		// number.
		if (replyListBean.getReplylist() != null
				&& replyListBean.getReplylist().size() > 0) {
			// Stores the returned page and total so that the next tap on LoadReplyClickListener
			// asks for the page after this one.
			owner.adapter.comments.get(position)
					.setReplylist_page(
							replyListBean.getReplylist_page());
			owner.adapter.comments.get(position).setReplylist_totalPage(
					replyListBean.getReplylist_totalPage());
			// Appends in order to the comment's existing replies, so earlier pages stay visible
			// above the new ones.
			for (int k = 0; k < replyListBean.getReplylist().size(); k++) {
				owner.adapter.comments.get(position).getReplylist()
						.add(replyListBean.getReplylist().get(k));
			}
			owner.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFailure(String error_msg) {
		// Failure keeps the current replies and only shows a "request failed" toast.
		LoadingDialogHelper.dismissLoading();
		Toast.makeText(owner.adapter.activity, "请求失败",
				Toast.LENGTH_LONG).show();
	}

}
