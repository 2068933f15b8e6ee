/*
 * Web-load callback for a send-order-message request owned by a MessageFragment. On start it shows
 * loading and locks content unless a tab switch is in progress. Cancel, error and parse completion
 * all hide loading, and error also shows a toast. Unlike the booking listeners, it never changes
 * pageReady.
 */
package com.cmcc.wificity.violation.book;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.weizhangchaxun.bean.ResultHeadBean;
import com.cylalix.wicity.core.StringUtil;

final class OrderMessageLoadListener
    implements AbstractWebLoadManager.OnWebLoadListener
{

    OrderMessageLoadListener(MessageFragment messagefragment)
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
        // A result of "0" opens the SMS reminder dialog. Otherwise the server's result description
        // is shown when it is not empty. A null bean or an empty description gets a fixed failure
        // toast instead.
        if(resultheadbean != null && "0".equals(resultheadbean.getResult()))
            owner.showSmsReminderDialog();
        else
        if(resultheadbean != null && !StringUtil.isNullOrEmpty(resultheadbean.getResultDesc()))
            NewToast.makeToast(owner.context, resultheadbean.getResultDesc(), NewToast.SHOWTIME).show();
        else
            NewToast.makeToast(owner.context, "\u53D1\u9001\u8BA2\u8D2D\u6D88\u606F\u5931\u8D25", NewToast.SHOWTIME).show();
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
