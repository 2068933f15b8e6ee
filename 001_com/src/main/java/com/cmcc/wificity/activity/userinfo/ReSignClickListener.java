/*
 * On click, asks for confirmation before a supplementary sign-in that uses one card. The positive
 * button hands this listener and the day index to ReSignConfirmListener, and cancel only closes
 * the dialog.
 */
package com.cmcc.wificity.activity.userinfo;

import android.app.AlertDialog;
import android.view.View;

import com.cmcc.wificity.R;

/**
 * 补签点击事件处理类
 */
final class ReSignClickListener implements View.OnClickListener {
	final SignCalendarActivity.CalendarAdapter holder;
	/**
	 * Position in the adapter's dateStrings, passed on unchanged to the confirm step.
	 */
	private final int index;

	ReSignClickListener(SignCalendarActivity.CalendarAdapter holder, int index) {
		this.holder = holder;
		this.index = index;
	}

	public final void onClick(View v) {
		new AlertDialog.Builder(holder.context).setTitle("提示")
				.setMessage("本次补签操作将使用一张补签卡，是否确认补签？")
				.setPositiveButton("补签", new ReSignConfirmListener(this, index))
				.setNegativeButton(R.string.cancel, null).create().show();
	}
}
