/*
 * Performs the supplementary sign-in once it is confirmed. It looks up the date string at the
 * stored index in the adapter reached through the parent listener and passes that date to
 * SignCalendarActivity.supplySignIn.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.DialogInterface;

/**
 * 确认补签事件处理类
 */
final class ReSignConfirmListener implements DialogInterface.OnClickListener {
	private final int index;
	final ReSignClickListener parent;

	ReSignConfirmListener(ReSignClickListener parent, int index) {
		this.parent=parent;
		this.index = index;
	}

	public final void onClick(DialogInterface dialog, int which) {
		SignCalendarActivity.supplySignIn(parent.holder.activity,
				parent.holder.dateStrings[index]);
	}
}
