/*
 * Reports each stage of a RequestHelper request to the CarTopDetailActivity it was built with.
 * onStart shows the activity's progress, and onSuccess, onError and onCancel each hide it before
 * anything else. A result map whose resultCode is "000" or "002" opens the post-success dialog,
 * any other code opens the post-fail dialog, and a non-null error message becomes a toast.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.bbs.net.RequestHelper;
import com.cmcc.wificity.plus.core.views.NewToast;

final class CarTopDetailCallback implements RequestHelper.RequestCallback
{
    final CarTopDetailActivity activity;
    
    CarTopDetailCallback(CarTopDetailActivity activity2)
    {
        super();
        this.activity = activity2;
    }
    
    @Override
    public void onStart()
    {
        this.activity.showProgress();
    }
    
    @Override
    public void onSuccess(Object obj)
    {
        java.util.Map submit = (java.util.Map)obj;
        this.activity.hideProgress();
        // A null result only hides the progress, and no dialog appears.
        if(submit != null)
        {
            if("000".equals(submit.get("resultCode")) || "002".equals(submit.get("resultCode")))
            {
                CarTopDetailActivity.showPostSuccessDialog(this.activity);
            }
            else
            {
                CarTopDetailActivity.showPostFailDialog(this.activity);
            }
        }
        
    }
    
    @Override
    public void onError(String s)
    {
        this.activity.hideProgress();
        if(s != null)
        {
            NewToast.makeToast(this.activity.getApplicationContext(), s, NewToast.SHOWTIME).show();
        }
    }
    
    @Override
    public void onCancel()
    {
        this.activity.hideProgress();
    }
}
