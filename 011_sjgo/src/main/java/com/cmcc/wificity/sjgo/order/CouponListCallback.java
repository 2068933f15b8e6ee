/*
 * Handles the parsed region response. A "200" result stores the returned map in regionMapCopy,
 * resets the adapter, fills it from the map and drops the popup below anchor. A failed code or an
 * error shows the region-request failure dialog.
 */
package com.cmcc.wificity.sjgo.order;

import android.view.View;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.cylalix.afinal.callback.ParseCallback;

import java.util.HashMap;

final class CouponListCallback implements ParseCallback {
	private final View anchor;
	final OrderFragment fragment;

	CouponListCallback(OrderFragment fragment, View anchor) {
		this.fragment = fragment;
		this.anchor = anchor;
	}

	@Override
	public void OnPaserComplete(Object data) {
		ResultBean goodsBean = (ResultBean) data;
		LoadingUtil.hide();
		if (goodsBean != null && "200".equals(goodsBean.getResult_code())) {
			// This cast is unchecked, so a result that is not a map fails here with
			// ClassCastException.
			fragment.regionMapCopy = (HashMap<String, String>) goodsBean.getResult();
			// A "200" response with a null map ends quietly, with no popup and no dialog.
			if (fragment.regionMapCopy != null) {
				// The adapter is reset before being filled so that entries from an earlier request
				// don't remain.
				fragment.resetAdapter(null);
				fragment.setAdapterContent(fragment.regionMapCopy);
				fragment.dropdownPopup.showAsDropDown(anchor);
			}
		} else {
			MessageDialog.create(fragment.getActivity(), R.string.region_request_nok).show();
		}
	}

	@Override
	public void OnStart() {
		LoadingUtil.show(fragment.getActivity());
	}

	@Override
	public void OnError(String paramString) {
		LoadingUtil.hide();
		MessageDialog.create(fragment.getActivity(), R.string.region_request_nok).show();
	}

	@Override
	public void OnCancel() {
		LoadingUtil.hide();
	}
}
