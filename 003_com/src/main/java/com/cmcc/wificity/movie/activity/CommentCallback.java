/*
 * Handles the result of submitting a comment from MovieTicketCommentActivity. onStart shows the
 * default loading indicator, and each of the other three callbacks hides it before doing anything
 * else. A SeatInfoBean with code "000000" shows a success toast and closes the activity. Any other
 * code, or a load failure, shows a failure toast.
 */
package com.cmcc.wificity.movie.activity;

import com.cmcc.wificity.movie.bean.SeatInfoBean;
import com.cmcc.wificity.movie.loader.LoadListener;
import com.cmcc.wificity.movie.view.CustomToast;

final class CommentCallback implements LoadListener {
	final MovieTicketCommentActivity activity;

	CommentCallback(MovieTicketCommentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onStart() {
		activity.showDefaultLoading();
	}

	@Override
	public final void onSuccess(Object result) {
		SeatInfoBean seatInfoBean = (SeatInfoBean) result;
		activity.hideLoading();
		// A null result only hides the loading indicator and shows no toast.
		if (seatInfoBean != null) {
			if (seatInfoBean.code.equals("000000")) {
				CustomToast.create(activity.getActivity(), "评论成功")
						.show();
				activity.finish();
			} else {
				CustomToast.create(activity.getActivity(), "评论失败")
						.show();
			}
		}
	}

	@Override
	public final void onFailure(String message) {
		activity.hideLoading();
		CustomToast.create(activity.getActivity(), "评论失败")
				.show();
	}

	@Override
	public final void onCancel() {
		activity.hideLoading();
	}
}
