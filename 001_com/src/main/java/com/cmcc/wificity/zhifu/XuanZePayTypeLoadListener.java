/*
 * Reacts to the web load of the available pay types, managing the spinner and either passing a
 * non-null PayType to ZhiFuXuanZeActivity.showPayTypes or reporting failure.
 */
package com.cmcc.wificity.zhifu;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.zhifu.bean.PayType;

final class XuanZePayTypeLoadListener implements AbstractWebLoadManager.OnWebLoadListener
{
    final ZhiFuXuanZeActivity activity;

    XuanZePayTypeLoadListener(ZhiFuXuanZeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void OnCancel()
    {
        activity.dismissLoading();
    }

    @Override
    public final void OnError(String message)
    {
        activity.dismissLoading();
        // Code 2 marks pay-type failures, unlike the 1 used by the order load.
        activity.showLoadError(message, 2);
    }

    @Override
    public final void OnPaserComplete(Object object)
    {
        PayType payType = (PayType)object;
        activity.dismissLoading();
        // A null result becomes the 'requesting pay methods failed' error with the same code 2.
        if (payType != null)
            ZhiFuXuanZeActivity.showPayTypes(activity, payType);
        else
            activity.showLoadError("请求支付方式失败", 2);
    }

    @Override
    public final void OnStart()
    {
        activity.showLoading();
    }
}
