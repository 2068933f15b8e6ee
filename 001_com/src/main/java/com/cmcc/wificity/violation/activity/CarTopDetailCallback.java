package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.bbs.bean.SubmitResult;
import com.cmcc.wificity.bbs.manager.SubmitManager;
import com.cmcc.wificity.plus.core.views.NewToast;

final class CarTopDetailCallback implements SubmitManager.SubmitCallback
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
    public void onComplete(Object obj)
    {
        SubmitResult submit = (SubmitResult)obj;
        this.activity.hideProgress();
        if(submit != null)
        {
            if("000".equals(submit.code) || "002".equals(submit.code))
            {
                CarTopDetailActivity.onSubmitSuccess(this.activity);
            }
            else
            {
                CarTopDetailActivity.onSubmitFailure(this.activity);
            }
        }
        
    }
    
    @Override
    public void onError(String s)
    {
        this.activity.hideProgress();
        if(s != null)
        {
            NewToast.makeToast(this.activity.getApplicationContext(), s, 3000).show();
        }
    }
    
    @Override
    public void onCancel()
    {
        this.activity.hideProgress();
    }
}
