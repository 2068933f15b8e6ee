/*
 * Receives callbacks for a payment request made from HuafeiZhiFuActivity. Start shows the progress
 * indicator, and cancel, error and completion hide it. A parsed reply is passed on to
 * HuafeiZhiFuActivity.handlePayResult, while an error shows the supplied message as a toast.
 */
package com.cmcc.wificity.zhifu;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zhifu.bean.MessageBean;

/**
 * 支付请求回调
 *
 */
final class HuafeiLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
		
		final HuafeiZhiFuActivity activity;
		
		HuafeiLoadListener(HuafeiZhiFuActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public final void OnCancel() {
			activity.dismissProgress();
		}

		@Override
		public final void OnError(String message) {
			activity.dismissProgress();
			NewToast.makeToast(activity.getApplicationContext(), message,
					NewToast.SHOWTIME).show();
		}

		@Override
		public final void OnPaserComplete(Object obj) {
			// The cast requires the loader to deliver a MessageBean or null.
			MessageBean messageBean = (MessageBean) obj;
			activity.dismissProgress();
			// Any non-null reply, whatever its result code, goes to handlePayResult. Only a
			// missing reply shows the retry message here.
			if(messageBean != null) {
				HuafeiZhiFuActivity.handlePayResult(activity, messageBean);
			} else {
				NewToast.makeToast(activity.getApplicationContext(), "支付请求失败，请重试", NewToast.SHOWTIME).show();
			}
			
		}

		@Override
		public final void OnStart() {
			activity.showProgress();
		}
	}
