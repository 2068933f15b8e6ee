/*
 * Reads the order info after payment. On a "200" result with at least one entry, sets useAreaApi
 * from the first entry's areaFlag and opens the pay-finish dialog. Other results only hide the
 * loading indicator.
 */
package com.cmcc.wificity.sjgo.order;

import com.cmcc.wificity.sjgo.bean.OrderInfoBean2;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.cylalix.afinal.callback.ParseCallback;

import java.util.List;

final class PayStatusCallback implements ParseCallback {
	final OrderFragment fragment;

	PayStatusCallback(OrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void OnCancel() {
		LoadingUtil.hide();
	}

	@Override
	public void OnError(String paramString) {
		LoadingUtil.hide();
		MessageDialog.create(fragment.getActivity(), "无法获取支付方式").show();
	}

	@Override
	public void OnPaserComplete(Object data) {
		ResultBean goodsBean = (ResultBean) data;
		LoadingUtil.hide();
		if (goodsBean != null && "200".equals(goodsBean.getResult_code())) {
			if (goodsBean.getResult() != null) {
				List<OrderInfoBean2> goodsSpecs = (List<OrderInfoBean2>) goodsBean.getResult();
				if (goodsSpecs != null && goodsSpecs.size() > 0) {
					// The match ignores case, and equalsIgnoreCase(null) is false: areaFlag "1"
					// gives useAreaApi false, while "0", "" or null give true.
					if ("1".equalsIgnoreCase(goodsSpecs.get(0).areaFlag)) {
						fragment.useAreaApi = false;
					} else {
						fragment.useAreaApi = true;
					}
					fragment.showPayFinishDialog();
				}
			}
		}
	}

	@Override
	public void OnStart() {
		LoadingUtil.show(fragment.getActivity());
	}
}
