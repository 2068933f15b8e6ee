/*
 * Web-load callback for a book-status request owned by a MessageFragment, with the response parsed
 * into a BookStatusBean. On start it hides the fragment's total layout and, unless tabs are
 * switching, shows loading and locks content. Each finishing callback hides loading again.
 */
package com.cmcc.wificity.violation.book;

import android.view.View;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.weizhangchaxun.bean.BookStatusBean;
import com.cylalix.wicity.core.StringUtil;

final class ScreenStatusLoadListener
    implements AbstractWebLoadManager.OnWebLoadListener
{

    ScreenStatusLoadListener(MessageFragment messagefragment)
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
        BookStatusBean bookstatusbean = (BookStatusBean)obj;
        owner.hideLoading();
        // A null bean or a blank screen flag is treated as a data error. The bean is stored on the
        // owner before the flag value is checked, so a flag such as "7" still replaces bookStatus
        // even though only the toast is shown.
        if(bookstatusbean != null && !StringUtil.isNullOrWhitespaces(bookstatusbean.getIsScreen()))
        {
            owner.bookStatus = bookstatusbean;
            // only screen states 1 to 4 are known
            if("1".equals(bookstatusbean.getIsScreen()) || "2".equals(bookstatusbean.getIsScreen()) || "3".equals(bookstatusbean.getIsScreen()) || "4".equals(bookstatusbean.getIsScreen()))
            {
                owner.showBookStatusPage();
                return;
            } else
            {
                NewToast.makeToast(owner.context, "\u6570\u636E\u5F02\u5E38", NewToast.SHOWTIME).show();
                return;
            }
        } else
        {
            NewToast.makeToast(owner.context, "\u6570\u636E\u5F02\u5E38", NewToast.SHOWTIME).show();
            return;
        }
    }

    @Override
    public final void OnStart()
    {
        // The total layout is hidden on every start, even during a tab switch.
        owner.totalLayout.setVisibility(View.GONE);
        if(!owner.tabSwitching)
        {
            owner.showLoading();
            owner.setContentEnabled(false);
        }
    }

    final MessageFragment owner;
}
