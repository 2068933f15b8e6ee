/*
 * Loads postage info without a loading indicator. A "200" result stores the PostageBean in
 * postageInfo and refreshes the price. Every other outcome, error included, shows a failure dialog
 * and finishes the activity.
 */
package com.cmcc.wificity.sjgo.order;

import com.cmcc.wificity.sjgo.bean.PostageBean;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.cylalix.afinal.callback.ParseCallback;

final class PostageCallback implements ParseCallback {
	final OrderFragment fragment;

	PostageCallback(OrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void OnCancel() {
	}

	@Override
	public void OnError(String paramString) {
		MessageDialog.create(fragment.getActivity(), "获取邮费信息失败").show();
		// finish() closes the screen, so the order flow can't go on without postage data.
		fragment.getActivity().finish();
	}

	@Override
	public void OnPaserComplete(Object data) {
		ResultBean goodsBean = (ResultBean) data;
		// A null result is rejected before the code is checked, so a "200" code with no result
		// also closes the screen.
		if (goodsBean != null && goodsBean.getResult() != null) {
			if ("200".equals(goodsBean.getResult_code())) {
				fragment.postageInfo = (PostageBean) goodsBean.getResult();
				fragment.refreshPrice(false);
			} else {
				MessageDialog.create(fragment.getActivity(), "获取邮费信息失败").show();
				fragment.getActivity().finish();
			}
		} else {
			MessageDialog.create(fragment.getActivity(), "获取邮费信息失败").show();
			fragment.getActivity().finish();
		}
	}

	@Override
	public void OnStart() {
	}
}
