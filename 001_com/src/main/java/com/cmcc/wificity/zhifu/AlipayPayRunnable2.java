/*
 * Runs an Alipay payment off the UI thread and hands the result string back to the activity's
 * handler.
 */
package com.cmcc.wificity.zhifu;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

final class AlipayPayRunnable2 implements Runnable
{
    final ZhiFuXuanZeActivity activity;
    private final String orderInfo;

    AlipayPayRunnable2(ZhiFuXuanZeActivity activity, String orderInfo)
    {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public final void run()
    {
        // pay blocks until the SDK returns; what 1 is the code PayResultHandler treats as a pay
        // result.
        String result = new PayTask(activity).pay(orderInfo);
        Message message = new Message();
        message.what = 1;
        message.obj = result;
        activity.payHandler.sendMessage(message);
    }
}
