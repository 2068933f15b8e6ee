/*
 * Handles the outcome of the web load that adds a licence from LicenseAddActivity. Progress shows
 * on start and is hidden on every finish. The parsed map's RESULT chooses the reaction: "0"
 * reports success, announces the change and opens the details screen; "1", "-1" and "-2" tell the
 * user why nothing was added; "2" and any other value give no visible response.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.views.ViolationDialog;

import java.util.Map;

final class LicenseAddResultListener implements AbstractWebLoadManager.OnWebLoadListener
{
    final LicenseAddActivity activity;
    
    LicenseAddResultListener(LicenseAddActivity activity2)
    {
        this.activity = activity2;
    }
    
    @Override
    public void OnCancel()
    {
        this.activity.hideProgress();
    }
    
    @Override
    public void OnError(String s)
    {
        this.activity.hideProgress();
        // A null error message hides the progress with no toast.
        if(s != null)
        {
            NewToast.makeToast(activity.getApplicationContext(), s, NewToast.SHOWTIME).show();
        }        
    }
    
    @Override
    public void OnPaserComplete(Object obj)
    {
        Map<String,String> resultMap = (Map<String, String>)obj;
        this.activity.hideProgress();
        if(resultMap != null)
        {
            String result = resultMap.get("RESULT");
            // Values are compared as strings, so " 0" or a null RESULT falls through every branch.
            if("0".equals(result))
            {
                NewToast.makeToast(activity.getApplicationContext(), "添加成功!", NewToast.SHOWTIME).show();
                // The manager activity's reload flag is set and a "RefreshPage" broadcast carries
                // type "2". This happens before the details screen opens and this activity
                // finishes.
                LicenseManagerActivity.IsLoadData1 = true;
                Intent intent = new Intent("RefreshPage");
                intent.putExtra("type", "2");
                activity.context.sendBroadcast(intent);
                LicenseAddActivity.openLicenseDetails(this.activity);
                activity.finish();
            }
            else if("1".equals(result))
            {
                NewToast.makeToast(activity.getApplicationContext(), "重复添加!", NewToast.SHOWTIME).show();
            }
            else if("2".equals(result))
            {
            }
            else if("-1".equals(result))
            {
                NewToast.makeToast(activity.getApplicationContext(), "添加失败!", NewToast.SHOWTIME).show();
            }
            else if("-2".equals(result))
            {
                ViolationDialog.Builder builder = new ViolationDialog.Builder(activity.context);
                builder.title = "提示";
                builder.message = "驾证信息输入错误,请输入正确的驾证信息";
                // The dialog has only an OK button, and its handler receives this listener.
                builder.setPositiveButton("确定", -1, new LicenseInputErrorListener(this));
                builder.create().show();
            }
        }        
    }
    
    @Override
    public void OnStart()
    {
        this.activity.showProgress();
    }
}
