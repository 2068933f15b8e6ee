/*
 * Confirm-button handler for a delete dialog: pressing it calls
 * BBSActionDetailActivity.deleteTopic with the owning listener's activity and that activity's
 * postBean topic id, ignoring which button index arrived.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.DialogInterface;

// 删除
final class ActionDeleteConfirmListener implements DialogInterface.OnClickListener {

		final DeletePostClickListener menu;

		ActionDeleteConfirmListener(DeletePostClickListener menu) {
			this.menu = menu;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			BBSActionDetailActivity.deleteTopic(menu.activity, menu.activity.postBean.getTopicId());
		}
	}
