/*
 * Drives the loading dialog around the hot-sales web request and hands the parsed result to the
 * fragment. The dialog is shown and dismissed only when noliu is not null, not empty and not the
 * text "null" in any case. The parsed bean is forwarded as received, including null.
 */
package com.cmcc.wificity.activity.fragment;

import android.text.Html;
import android.view.View;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.Random;

final class HotSalesListener implements AbstractWebLoadManager.OnWebLoadListener {
	final SjgoRMFragment fragment;
	private final String noliu;

	HotSalesListener(SjgoRMFragment fragment, String noliu) {
		this.fragment = fragment;
		this.noliu = noliu;
	}

	@Override
	public final void OnCancel() {
		if (!StringUtil2.isNullableEmpty(noliu)) {
			DialogUtil2.dismissDialog();
		}
	}

	@Override
	public final void OnError(String error) {
		if (!StringUtil2.isNullableEmpty(noliu)) {
			DialogUtil2.dismissDialog();
			NewToast.makeToast(fragment.getActivity(), "网络请求失败", 0).show();
		}
	}

	@Override
	public final void OnPaserComplete(Object obj) {
		// The cast throws ClassCastException unless the parser produced a ReMaiTuiJianListBean.
		ReMaiTuiJianListBean bean = (ReMaiTuiJianListBean) obj;
		if (!StringUtil2.isEmptyOrLiteralNull(noliu)) {
			DialogUtil2.dismissDialog();
		}
		SjgoRMFragment.showHotSales(fragment, bean, noliu);
	}

	@Override
	public final void OnStart() {
		if (!StringUtil2.isNullableEmpty(noliu)) {
			DialogUtil2.showLoading(fragment.getActivity());
		}
	}
}
