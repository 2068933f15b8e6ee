/*
 * Web-load callback for the SMS reminder status request of a MessageFragment. It sets the title
 * bar and chooses the next page from the parsed ResultHeadBean. On start it hides the total layout
 * and shows loading unless tabs are switching. Cancel, error and completion hide loading, and
 * error also clears pageReady.
 */
package com.cmcc.wificity.violation.book;

import android.view.View;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.weizhangchaxun.bean.ResultHeadBean;

final class SmsReminderLoadListener
    implements AbstractWebLoadManager.OnWebLoadListener
{

    SmsReminderLoadListener(MessageFragment messagefragment)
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
            // Result "0" sets the top text to the reminder title, shows the right button, marks
            // the page not ready and chains into queryActiveStatus for a further request.
            if("0".equals(resultheadbean.getResult()))
            {
                owner.titleBar.setTopButtonVisable(8);
                owner.titleBar.getRightBtn().setVisibility(View.VISIBLE);
                owner.titleBar.setTopText("\u77ED\u4FE1\u63D0\u9192");
                owner.pageReady = false;
                owner.queryActiveStatus();
                return;
            }
            if("1".equals(resultheadbean.getResult()))
            {
                owner.titleBar.setTopButtonVisable(0);
                owner.titleBar.getRightBtn().setVisibility(View.GONE);
                owner.titleBar.setTopText("");
                owner.pageReady = true;
                // With result "1" the page is marked ready. Book type "5" goes to the unbooked
                // page, and any other type, null included, goes to the booked page; both receive
                // the book type.
                if("5".equals(resultheadbean.getBookType()))
                {
                    owner.showUnbookedPage(resultheadbean.getBookType());
                    return;
                } else
                {
                    owner.showBookedPage(resultheadbean.getBookType());
                    return;
                }
            }
        }
        // Reached for a null bean or for any result other than "0" or "1".
        owner.pageReady = false;
        NewToast.makeToast(owner.context, "\u6570\u636E\u5F02\u5E38", NewToast.SHOWTIME).show();
    }

    @Override
    public final void OnStart()
    {
        owner.totalLayout.setVisibility(View.GONE);
        if(!owner.tabSwitching)
        {
            owner.showLoading();
            owner.setContentEnabled(false);
        }
    }

    final MessageFragment owner;
}
