/*
 * Request callback for CarTopDetailActivity. It shows progress on start and hides it on cancel,
 * error and success. On success the response's text code decides the outcome: "000" or "002" calls
 * onRequestSuccess, and any other code calls onRequestFailed. A null response only hides the
 * progress.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.bbs.bean.CommentEntry;
import com.cmcc.wificity.bbs.net.RequestHelper;
import com.cmcc.wificity.plus.core.views.NewToast;

final class CarTopDetailLoadListener
    implements RequestHelper.RequestCallback
{

    CarTopDetailLoadListener(CarTopDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCancel()
    {
        activity.dismissProgress();
    }

    @Override
    public void onSuccess(Object obj)
    {
        CommentEntry commentEntry = (CommentEntry)obj;
        activity.dismissProgress();
        if (commentEntry != null)
        {
            String s = commentEntry.text;
            // With the literals on the left, a null text takes the failure branch instead of
            // throwing.
            if ("000".equals(s) || "002".equals(s))
                activity.onRequestSuccess();
            else
                activity.onRequestFailed();
        }
    }

    @Override
    public void onError(String s)
    {
        activity.dismissProgress();
        // A null error string only hides the progress, with no toast shown.
        if (s != null)
            NewToast.makeToast(activity.getApplicationContext(), s, 3000).show();
    }

    @Override
    public void onStart()
    {
        activity.showProgress();
    }

    final CarTopDetailActivity activity;
}
