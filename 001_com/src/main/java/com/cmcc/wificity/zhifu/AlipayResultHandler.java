/*
 * Turns messages posted to the payment activity into feedback for the user. what 1 carries a raw
 * Alipay result string, which is parsed through PayResult and mapped to a toast; what 2 carries a
 * check result that is only shown. Other message codes are ignored.
 */
package com.cmcc.wificity.zhifu;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 支付宝支付结果回调
 *
 */
final class AlipayResultHandler extends Handler {
	final ZhiFuActivityForSJGo activity;
	
	AlipayResultHandler(ZhiFuActivityForSJGo activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// Every status branch closes the activity, so success, pending and failure all leave the
		// payment screen; only the toast text differs.
		case 1: {
			PayResult payResult = new PayResult((String) msg.obj);

			String resultInfo = payResult.memo;
			String resultStatus = payResult.resultStatus;

			// resultStatus 为“9000”代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				Toast.makeText(activity.context, "支付成功", Toast.LENGTH_SHORT).show();
				activity.finish();
			} else if (TextUtils.equals(resultStatus, "8000")) {
				Toast.makeText(activity.context, "支付结果确认中", Toast.LENGTH_SHORT)
						.show();
				activity.finish();
			} else {
				// 其他值均视为支付失败
				Toast.makeText(activity.context, "支付失败", Toast.LENGTH_SHORT).show();
				activity.finish();
			}
			break;
		}
		// Unlike case 1, this leaves the activity open.
		case 2: {
			Toast.makeText(activity.context, "检查结果为：" + msg.obj,
					Toast.LENGTH_SHORT).show();
			break;
		}
		default:
			break;
		}
	}

}
