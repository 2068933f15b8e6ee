/*
 * Drives the loading UI of GuestAreaListActivity around a web load: on start it shows the loading
 * dialog and hides the news list, and every later callback dismisses the dialog first. A parsed
 * result goes to showNewsList, a null or empty result shows the no-data toast, and an error shows
 * a network toast.
 */
package com.cmcc.wificity.activity.userinfo;

import android.view.View;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cms.bean.MesNewsList;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

/**
 * 处理客户群消息列表加载后的数据
 */
final class GuestAreaListLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
	final GuestAreaListActivity activity;

	GuestAreaListLoadListener(GuestAreaListActivity guestAreaListActivity) {
		activity = guestAreaListActivity;
	}

	@Override
	public final void OnStart() {
		GuestAreaListActivity.showLoadingDialog(activity);
		activity.newsListView.setVisibility(View.GONE);
	}

	@Override
	public final void OnPaserComplete(Object obj) {
		MesNewsList list = (MesNewsList) obj;
		GuestAreaListActivity.dismissLoadingDialog(activity);
		if (list == null) {
			NewToast.makeToast(activity.getApplicationContext(),
					activity.getText(R.string.msg_no_data),
					NewToast.SHOWTIME).show();
		} else {
			GuestAreaListActivity.showNewsList(activity, list);
			// The list is still handed to showNewsList before this check, so an empty result both
			// updates the list and shows the toast.
			if (list.getCount() == 0) {
				NewToast.makeToast(activity.getApplicationContext(),
						activity.getText(R.string.msg_no_data),
						NewToast.SHOWTIME).show();
			}
		}
	}

	@Override
	public final void OnError(String msg) {
		GuestAreaListActivity.dismissLoadingDialog(activity);
		NewToast.makeToast(activity.getApplicationContext(), "网络异常",
				NewToast.SHOWTIME).show();
	}

	@Override
	public final void OnCancel() {
		GuestAreaListActivity.dismissLoadingDialog(activity);
	}
}
