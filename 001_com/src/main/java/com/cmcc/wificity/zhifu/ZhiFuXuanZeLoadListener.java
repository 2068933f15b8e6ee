/*
 * Handles the reply to a request from the payment-choice screen; progress is shown on start and
 * hidden on every other callback. On result "000000", the reply's description is kept in
 * resultDesc and, when the chosen pay type code is 11, passed to startAlipay.
 */
package com.cmcc.wificity.zhifu;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zhifu.bean.MessageBean;

/**
 * 支付方式选择页的网络请求回调
 */
final class ZhiFuXuanZeLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final ZhiFuXuanZeActivity activity;

    ZhiFuXuanZeLoadListener(ZhiFuXuanZeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void OnCancel() {
        activity.dismissProgress();
    }

    @Override
    public final void OnError(String message) {
        activity.dismissProgress();
        NewToast.makeToast(activity.getBaseContext(), message,
				2500).show();
    }

    @Override
    public final void OnPaserComplete(Object obj) {
        MessageBean messageBean = (MessageBean) obj;
        activity.dismissProgress();
        if (messageBean == null
				|| !"000000".equals(messageBean.getResult())) {
			// A reply with another result code shows its description; a missing reply shows
			// nothing.
			if (messageBean != null) {
				NewToast.makeToast(activity, messageBean.getResultdesc(),
						2000).show();
			}
		} else if ("000000"
				.equals(messageBean.getResult())) {
			activity.resultDesc = messageBean.getResultdesc();
			if (activity.payTypeCode == 11) {
				ZhiFuXuanZeActivity.startAlipay(activity, activity.resultDesc);
			}
		}

    }

    @Override
    public final void OnStart() {
        activity.showProgress();
    }
}
