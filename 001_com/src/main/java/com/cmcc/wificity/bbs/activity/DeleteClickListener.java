/*
 * Asks for confirmation before a post is deleted on the common detail screen; 确定 goes to
 * TopicDeleteConfirmListener and 取消 to TopicDeleteCancelListener, and both receive this listener,
 * whose activity field they can read.
 */
package com.cmcc.wificity.bbs.activity;

import android.app.AlertDialog;
import android.view.View;

final class DeleteClickListener implements View.OnClickListener {


		final BBSCommonDetailActivity activity;

		DeleteClickListener(BBSCommonDetailActivity activity) {
			this.activity = activity;
		}

		@Override
        public final void onClick(View v) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("提示");
			builder.setMessage("确定删除该帖子?");
			builder.setNegativeButton("取消", new TopicDeleteCancelListener(this));
			builder.setPositiveButton("确定", new TopicDeleteConfirmListener(this));

			builder.show();
		}
	}
