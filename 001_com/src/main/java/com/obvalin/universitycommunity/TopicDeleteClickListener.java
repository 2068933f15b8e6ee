/*
 * Asks for confirmation with an AlertDialog before deleting a record. The positive button goes to
 * TopicDeleteConfirmListener and the negative to TopicDeleteCancelListener, and both are given
 * this listener so they can reach the activity.
 */
package com.obvalin.universitycommunity;

import android.app.AlertDialog;
import android.view.View;

final class TopicDeleteClickListener implements View.OnClickListener {
	final TopicDetailActivity owner;

	TopicDeleteClickListener(TopicDetailActivity activity) {
		super();
		this.owner = activity;
		
	}

	@Override
	public final void onClick(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.owner);
		builder.setTitle("温馨提示");
		builder.setMessage("你确定要删除这条记录吗?");
		builder.setPositiveButton("确定",new TopicDeleteConfirmListener(this));
		builder.setNegativeButton("取消", new TopicDeleteCancelListener(this));
		builder.create().show();
	}
}
