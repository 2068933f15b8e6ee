/*
 * Asks for confirmation before deleting the whole topic. The actual deletion is handed to
 * ActionDeleteConfirmListener on the confirm button, and cancelling goes to DismissDialogListener.
 */
package com.cmcc.wificity.bbs.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * 删除帖子
 *
 */
final class DeletePostClickListener implements View.OnClickListener {

	final BBSActionDetailActivity activity;

	DeletePostClickListener(BBSActionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("提示");
		builder.setMessage("确定删除该帖子?");
		builder.setNegativeButton("取消", new DismissDialogListener(this));
		builder.setPositiveButton("确定", new ActionDeleteConfirmListener(this));
		builder.show();
	}
}
