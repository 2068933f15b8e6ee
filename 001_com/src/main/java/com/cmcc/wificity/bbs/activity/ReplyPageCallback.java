/*
 * Merges a fetched page of replies into the comment at position and refreshes the list, with a
 * loading dialog shown on start and dismissed on success, failure and finish.
 */
package com.cmcc.wificity.bbs.activity;

import android.widget.Toast;

import com.cmcc.wificity.bbs.bean.ReplyListBean;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;
import com.cmcc.wificity.bbs.net.RequestHelper;

final class ReplyPageCallback implements RequestHelper.RequestCallback {
	final LoadMoreRepliesClickListener parent;
	private final int position;

	ReplyPageCallback(LoadMoreRepliesClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public final void onStart() {
		LoadingDialogHelper
				.showLoading(parent.holder.activity);
	}

	@Override
	public final void onSuccess(Object result) {
		// The parser is expected to hand back a ReplyListBean; another type would throw
		// ClassCastException.
		ReplyListBean replyListBean = (ReplyListBean)result;
		LoadingDialogHelper.dismissLoading();
		// A null or empty reply list changes nothing, so the stored page and total stay put and a
		// later click asks for the same page again.
		if (null != replyListBean.getReplylist()
				&& replyListBean.getReplylist().size() > 0) {
			// Storing the returned page number lets the next load-more click request the page
			// after it.
			parent.holder.comments.get(position)
					.setReplylist_page(replyListBean.getReplylist_page());
			parent.holder.comments.get(position)
					.setReplylist_totalPage(
							replyListBean.getReplylist_totalPage());
			// New replies are appended after those already shown, keeping earlier pages in place.
			for (int j = 0; j < replyListBean.getReplylist().size(); j++) {
				parent.holder.comments.get(position)
						.getReplylist()
						.add(replyListBean.getReplylist()
								.get(j));
			}
			parent.holder.notifyDataSetChanged();
		}
	}

	@Override
	public final void onFailure(String result) {
		// On failure the loading dialog is hidden and a long toast is shown.
		LoadingDialogHelper.dismissLoading();
		Toast.makeText(parent.holder.activity, "请求失败",
				Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onFinish() {
		LoadingDialogHelper.dismissLoading();
	}
}
