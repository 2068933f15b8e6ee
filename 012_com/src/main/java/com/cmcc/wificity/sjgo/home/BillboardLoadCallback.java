package com.cmcc.wificity.sjgo.home;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.bean.BillboardBean;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.cylalix.afinal.manager.ManagerListener;

import java.util.List;

/** A page of the billboard: kept as the current tab's page and appended to its list. */
final class BillboardLoadCallback implements ManagerListener<ResultBean> {

	final BillboardFragment owner;

	BillboardLoadCallback(BillboardFragment fragment) {
		owner = fragment;
	}

	private void finishRefresh() {
		DialogUtils2.dismissLoading();
		owner.hotRefresh.finishHeaderRefresh();
		owner.hotRefresh.finishFooterRefresh();
		owner.newRefresh.finishHeaderRefresh();
		owner.newRefresh.finishFooterRefresh();
	}

	@Override
	public void OnCancel() {
		finishRefresh();
	}

	@Override
	public void OnError(String message) {
		finishRefresh();
		CustomToast.createWithResource(owner.getActivity(), R.string.loading_fail).show();
	}

	@Override
	@SuppressWarnings("unchecked")
	public void OnPaserComplete(ResultBean result) {
		finishRefresh();
		if (result != null && "200".equals(result.getResult_code()) && result.getResult() != null) {
			if (owner.hotRadio.isChecked()) {
				owner.hotPage = result;
			} else {
				owner.newPage = result;
			}
			owner.appendItems((List<BillboardBean>) result.getResult());
		} else {
			CustomToast.createWithResource(owner.getActivity(), R.string.loading_fail).show();
		}
	}

	@Override
	public void OnStart() {
		DialogUtils2.showLoading(owner.getActivity());
	}
}
