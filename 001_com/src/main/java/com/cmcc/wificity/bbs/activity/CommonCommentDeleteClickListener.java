package com.cmcc.wificity.bbs.activity;

import android.app.AlertDialog;
import android.view.View;

import com.cmcc.wificity.bbs.bean.CommentBean;

final class CommonCommentDeleteClickListener implements View.OnClickListener {
	final BBSCommonDetailActivity.CommentAdapter adapter;
	private final CommentBean comment;

	CommonCommentDeleteClickListener(BBSCommonDetailActivity.CommentAdapter adapter,
			CommentBean comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public final void onClick(View v) {
		// Nothing is deleted unless the user confirms. Cancelling only closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
		builder.setTitle("提示");
		builder.setMessage("确定删除此评论?");
		builder.setNegativeButton("取消", new CommonCommentDeleteCancelListener(this));
		// Comment deletion uses type 1; replies use 2.
		builder.setPositiveButton("确定", new ConfirmDeleteCommentListener(this, comment));
		builder.show();

	}
}
