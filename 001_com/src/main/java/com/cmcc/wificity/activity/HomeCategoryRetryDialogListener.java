/*
 * Calls HomeCategoryActivity1.reload for whichever dialog button it is set on; the button id is
 * not checked.
 */
package com.cmcc.wificity.activity;

import android.content.DialogInterface;

/**
 *	对话框按钮点击后重新加载
 */
final class HomeCategoryRetryDialogListener implements DialogInterface.OnClickListener {

	final HomeCategoryActivity1 activity;

	HomeCategoryRetryDialogListener(HomeCategoryActivity1 activity1) {
		activity = activity1;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.reload();
	}
}
