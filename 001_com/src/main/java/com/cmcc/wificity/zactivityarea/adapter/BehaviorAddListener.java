package com.cmcc.wificity.zactivityarea.adapter;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zactivityarea.AAMainActivity;
import com.cmcc.wificity.zactivityarea.bean.AAOperBean;

/** Reply to a behavior report from a list row; a follow ("1") shows the new count on the row. */
final class BehaviorAddListener implements AbstractWebLoadManager.OnWebLoadListener {
	final ActivityListAdapter adapter;
	private final String bhvType;
	private final ActivityListAdapter.ViewHolder holder;

	BehaviorAddListener(ActivityListAdapter adapter, String bhvType, ActivityListAdapter.ViewHolder holder) {
		this.adapter = adapter;
		this.bhvType = bhvType;
		this.holder = holder;
	}

	@Override
	public void OnStart() {
		adapter.showProgressDialog();
	}

	@Override
	public void OnPaserComplete(Object object) {
		AAOperBean bean = (AAOperBean) object;
		adapter.dismissProgressDialog();
		if (bean == null) {
			NewToast.makeToast(adapter.context, "服务器异常", NewToast.SHOWTIME).show();
		} else if (!"000000".equals(bean.getReturnCode())) {
			NewToast.makeToast(adapter.context, bean.getErrorMsg(), NewToast.SHOWTIME).show();
		} else if ("1".equals(bhvType) && bean.getBhvCount() >= 0) {
			holder.praiseCountView.setText(String.valueOf(bean.getBhvCount()));
			NewToast.makeToast(adapter.context, "关注成功", NewToast.SHOWTIME).show();
			AAMainActivity.isAANeedLoad = true;
		} else {
			NewToast.makeToast(adapter.context, "操作成功", NewToast.SHOWTIME).show();
		}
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
