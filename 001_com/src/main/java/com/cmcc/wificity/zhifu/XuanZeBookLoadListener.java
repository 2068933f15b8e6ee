/*
 * Reacts to the web load of the order bean: it shows a spinner on start, hides it when the load
 * ends, then either stores and shows the order or reports an error.
 */
package com.cmcc.wificity.zhifu;

import com.cmcc.wificity.activity.userinfo.bean.MyBookBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

final class XuanZeBookLoadListener implements AbstractWebLoadManager.OnWebLoadListener
{
    final ZhiFuXuanZeActivity activity;

    XuanZeBookLoadListener(ZhiFuXuanZeActivity activity)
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
        // Error code 1 is used for this order load, while the pay-type load passes 2.
        activity.showLoadError(message, 1);
    }

    @Override
    public final void OnPaserComplete(Object object)
    {
        MyBookBean bean = (MyBookBean)object;
        activity.dismissLoading();
        if (bean != null)
        {
            // Store the order before showing it. The pay-result and quick-pay flows later put
            // order into their intents.
            activity.order = bean;
            ZhiFuXuanZeActivity.showOrder(activity);
        }
        else
        {
            // A null parsed result is reported as 'returned data is empty' with the same code 1.
            activity.showLoadError("返回数据为空", 1);
        }
    }

    @Override
    public final void OnStart()
    {
        activity.showLoading();
    }
}
