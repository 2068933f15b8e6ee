/*
 * Updates PayActivity from the codes its network callbacks send. 0x0123 builds the amount grid.
 * 0x0125 opens PayWebActivity. 0x0126 and 0x0124 show the Bundle's errorMsg or a fallback text.
 * Every message first dismisses a showing progress dialog.
 */
package com.calnolor.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 金额信息处理
 *
 */
final class PayHandler extends Handler{
    final PayActivity activity;
	
    PayHandler(PayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (activity.progressDialog!=null&&activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		switch (msg.what) {
		case 0x0123://获取金额信息成功
			// AmountGridAdapter is an inner class of PayActivity, so it is created through the
			// activity instance.
			activity.adapter=activity.new AmountGridAdapter(activity);
			activity.amountGrid.setAdapter(activity.adapter);
			break;
        case 0x0126:
            Bundle errorData = msg.getData();
            String errorMsg = errorData.getString("errorMsg");
            if (errorMsg!=null&&!"".equals(errorMsg)) Toast.makeText(activity,errorMsg,Toast.LENGTH_LONG).show(); else Toast.makeText(activity,"服务器无响应，请稍候再试……",Toast.LENGTH_LONG).show();
            break;
        //请求订单返回成功
		case 0x0125:
			Intent intent = new Intent(activity, PayWebActivity.class);
        	// pendingOrder must be set before code 0x0125 arrives; PayUrlResponseCallback stores
        	// it just before sending that code.
        	intent.putExtra("url", activity.pendingOrder);
        	activity.startActivity(intent);
			break; 
		//请求失败
		case 0x0124:
			Bundle orderErrorData = msg.getData();
			String orderErrorMsg = orderErrorData.getString("errorMsg");
			if (orderErrorMsg!=null&&!"".equals(orderErrorMsg)) Toast.makeText(activity,orderErrorMsg,Toast.LENGTH_LONG).show(); else Toast.makeText(activity,"服务器无响应，请稍候再试……",Toast.LENGTH_LONG).show();
			break;
		}
	}
}
