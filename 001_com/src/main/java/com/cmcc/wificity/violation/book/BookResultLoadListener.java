/*
 * Web-load callback that drives a MessageFragment through one booking-result request. It shows
 * loading and locks content on start, and hides loading on cancel, error and parse completion. The
 * page it shows next depends on the parsed result: "0" shows the unbooked page, "1" shows the
 * booked page for the returned book type, and anything else, including a null bean, clears
 * pageReady and shows a toast.
 */
package com.cmcc.wificity.violation.book;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.weizhangchaxun.bean.ResultHeadBean;

final class BookResultLoadListener
    implements AbstractWebLoadManager.OnWebLoadListener
{

    BookResultLoadListener(MessageFragment messagefragment)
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
        owner.pageReady = false;
        NewToast.makeToast(owner.context, "\u7F51\u7EDC\u5F02\u5E38", NewToast.SHOWTIME).show();
    }

    @Override
    public final void OnPaserComplete(Object obj)
    {
        ResultHeadBean resultheadbean = (ResultHeadBean)obj;
        owner.hideLoading();
        if(resultheadbean != null)
        {
            if("0".equals(resultheadbean.getResult()))
            {
                owner.pageReady = false;
                owner.showUnbookPage();
                return;
            }
            if("1".equals(resultheadbean.getResult()))
            {
                owner.pageReady = true;
                owner.showBookedPage(resultheadbean.getBookType());
                return;
            }
        }
        owner.pageReady = false;
        NewToast.makeToast(owner.context, "\u6570\u636E\u5F02\u5E38", NewToast.SHOWTIME).show();
    }

    @Override
    public final void OnStart()
    {
        // The loading indicator and content lock are skipped while the owner is switching tabs.
        if(!owner.tabSwitching)
        {
            owner.showLoading();
            owner.setContentEnabled(false);
        }
    }

    final MessageFragment owner;
}
