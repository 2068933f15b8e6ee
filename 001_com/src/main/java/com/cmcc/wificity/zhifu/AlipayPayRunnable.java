/*
 * Runs one Alipay payment for a prepared order string and passes the raw result string back to the
 * activity's handler.
 */
package com.cmcc.wificity.zhifu;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

final class AlipayPayRunnable implements Runnable{
	private final String orderInfo;
	final ZhiFuActivityForSJGo activity;
	
	AlipayPayRunnable(ZhiFuActivityForSJGo activity, String alipayInfo) {
		this.activity = activity;
		orderInfo = alipayInfo;
	}
	
	@Override
	public final void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(activity);
		// 调用支付接口，获取支付结果
		String result = alipay.pay(orderInfo);

		// what=1 is the case that AlipayResultHandler parses as a payment result.
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
