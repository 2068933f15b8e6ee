/*
 * Web-load callback for a premium order placed through a MessageFragment, with the response parsed
 * into a ZgdBookResultBean. On start it shows loading and locks content unless tabs are switching,
 * and cancel, error and completion each hide loading again.
 */
package com.cmcc.wificity.violation.book;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.weizhangchaxun.bean.ZgdBookResultBean;

final class PremiumOrderLoadListener
    implements AbstractWebLoadManager.OnWebLoadListener
{

    PremiumOrderLoadListener(MessageFragment messagefragment)
    {
        super();
        owner = messagefragment;
    }

    @Override
    public final void OnCancel()
    {
        owner.hideLoading();
    }

    @Override
    public final void OnError(String s)
    {
        owner.hideLoading();
        // A network error clears pageReady, whatever value it had before.
        owner.pageReady = false;
        NewToast.makeToast(owner.context, "\u7F51\u7EDC\u5F02\u5E38", NewToast.SHOWTIME).show();
    }

    @Override
    public final void OnPaserComplete(Object obj)
    {
        ZgdBookResultBean zgdbookresultbean = (ZgdBookResultBean)obj;
        owner.hideLoading();
        // Only result "0" counts as success: it marks the page ready, shows a success toast and
        // opens the order-success dialog with the argument "5". A null bean or any other result
        // leaves pageReady unchanged and shows a failure toast.
        if(zgdbookresultbean != null && "0".equals(zgdbookresultbean.getResult()))
        {
            owner.pageReady = true;
            NewToast.makeToast(owner.context, "\u4E2D\u9AD8\u7AEF\u8BA2\u8D2D\u6210\u529F", NewToast.SHOWTIME).show();
            owner.showOrderSuccessDialog("5");
            return;
        } else
        {
            NewToast.makeToast(owner.context, "\u53D1\u9001\u8BA2\u8D2D\u6D88\u606F\u5931\u8D25", NewToast.SHOWTIME).show();
            return;
        }
    }

    @Override
    public final void OnStart()
    {
        if(!owner.tabSwitching)
        {
            owner.showLoading();
            owner.setContentEnabled(false);
        }
    }

    final MessageFragment owner;
}
