/*
 * Web-load callback for a trial order sent through a MessageFragment. On start it shows loading
 * and locks content unless tabs are switching, and cancel, error and completion each hide loading.
 * None of its callbacks touch pageReady.
 */
package com.cmcc.wificity.violation.book;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.weizhangchaxun.bean.ResultHeadBean;

final class TrialOrderLoadListener
    implements AbstractWebLoadManager.OnWebLoadListener
{

    TrialOrderLoadListener(MessageFragment messagefragment)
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
        NewToast.makeToast(owner.context, "\u7F51\u7EDC\u5F02\u5E38", NewToast.SHOWTIME).show();
    }

    @Override
    public final void OnPaserComplete(Object obj)
    {
        ResultHeadBean resultheadbean = (ResultHeadBean)obj;
        owner.hideLoading();
        // Only result "0" counts as success and opens the order-success dialog with the argument
        // "3". A null bean or any other result shows a failure toast.
        if(resultheadbean != null && "0".equals(resultheadbean.getResult()))
            owner.showOrderSuccessDialog("3");
        else
            NewToast.makeToast(owner.context, "\u4F53\u9A8C\u8BA2\u8D2D\u5931\u8D25", NewToast.SHOWTIME).show();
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
