package com.cmcc.wificity.area10088.soft.activity.buy;

import android.view.View;

import com.cmcc.wificity.area10088.soft.activity.comment.CommentDetailActivity;

/** 评价: the comments on the ordered phone. */
final class CommentClickListener implements View.OnClickListener {
	private final OrderDetailActivity activity;

	CommentClickListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CommentDetailActivity.enterInFromPhoneComment(activity, activity.orderDetail.phoneInfo);
	}
}
