package com.cmcc.wificity.zactivityarea.adapter;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

/** Reply to the share-detail request: the share goes on once the server has answered. */
final class ShareDetailListener implements AbstractWebLoadManager.OnWebLoadListener {
	final ActivityListAdapter adapter;
	private final String actId;
	private final String actName;

	ShareDetailListener(ActivityListAdapter adapter, String actId, String actName) {
		this.adapter = adapter;
		this.actId = actId;
		this.actName = actName;
	}

	@Override
	public void OnStart() {
		adapter.showProgressDialog();
	}

	@Override
	public void OnPaserComplete(Object object) {
		adapter.dismissProgressDialog();
		adapter.share(actId, actName);
	}

	@Override
	public void OnError(String error) {
		adapter.dismissProgressDialog();
		NewToast.makeToast(adapter.context, "网络异常", NewToast.SHOWTIME).show();
	}

	@Override
	public void OnCancel() {
		adapter.dismissProgressDialog();
	}
}
