/*
 * Forwards a click on a task row's button to the adapter's callback, passing the row position and
 * the task's rule id.
 */
package com.cmcc.wificity.activity.userinfo.adapter;

import android.view.View;

import com.cmcc.wificity.activity.userinfo.bean.UserTaskBean;

final class TaskClickListener implements View.OnClickListener {

	final UserTaskAdapter	adapter;
	private final int				position;
	private final UserTaskBean		bean;

	TaskClickListener(UserTaskAdapter adapter, int position, UserTaskBean bean) {
		this.adapter = adapter;
		this.position = position;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		// The callback is read at click time, so one set after binding is still used; with none
		// set the click does nothing.
		if (adapter.callback != null) {
			adapter.callback.onClick(position, bean.getRuleid());
		}
	}

}
