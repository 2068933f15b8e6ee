package com.cmcc.wificity.area10088.soft.activity.buy.adapter;

import android.view.View;
import android.view.ViewParent;

import com.cmcc.wificity.area10088.soft.activity.comment.CommentDetailActivity;

/** 评价: the comments of the bought phone whose row holds the button. */
final class CommentClickListener implements View.OnClickListener {
	private final PhoneBuyAdapter adapter;

	CommentClickListener(PhoneBuyAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		View row = v;
		while (!(row.getTag() instanceof ViewHolder)) {
			ViewParent parent = row.getParent();
			if (!(parent instanceof View)) {
				return;
			}
			row = (View) parent;
		}
		CommentDetailActivity.enterInFromPhoneComment(adapter.fragmentActivity, adapter.phones.get(((ViewHolder) row.getTag()).position));
	}
}
