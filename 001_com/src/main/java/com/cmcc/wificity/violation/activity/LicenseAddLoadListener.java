/*
 * Follows a checking web load started from LicenseAddActivity and decides whether the add goes
 * ahead. Progress is shown on start and hidden on every finish. An error message or a parsed
 * RESULT of "-2" opens a two-button ViolationDialog that asks whether to add the entered data
 * anyway. Any other result goes on at once, with the same request-code choice the confirm handlers
 * make.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.violation.views.ViolationDialog;

import java.util.Map;

final class LicenseAddLoadListener implements AbstractWebLoadManager.OnWebLoadListener
{
    final LicenseAddActivity activity;
    /**
     * Selects the follow-up step: 1 keeps the violation info and any other value modifies it. It
     * is passed on to both confirm handlers.
     */
    private final int requestCode;
    
    LicenseAddLoadListener(LicenseAddActivity activity2, int requestCode)
    {
        this.requestCode = requestCode;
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
        // A null message hides the progress and shows no dialog, so the flow stops here.
        if(s != null)
        {
            ViolationDialog.Builder builder = new ViolationDialog.Builder(activity.context);
            builder.title = "提示";
            builder.message = "我们目前暂无法对您的资料信息做验证，您是否确认输入的资料正确并添加管理？";
            builder.setPositiveButton("添加管理", -1, new LicenseAddConfirmAfterError(this, requestCode));
            builder.setNegativeButton("返回修改", -1, new LicenseAddCancelAfterError(this));
            builder.create().show();
        }
    }
    
    @Override
    public void OnPaserComplete(Object obj)
    {
        Map<String, String> map = (Map<String, String>)obj;
        this.activity.hideProgress();
        if(map != null)
        {
            String result = map.get("RESULT");
            // Only exactly "-2" asks the user. A missing RESULT or any other value, including an
            // error code, continues with the add.
            if("-2".equals(result))
            {
                ViolationDialog.Builder builder = new ViolationDialog.Builder(activity.context);
                builder.title = "提示";
                builder.message = "我们发现你的资料填写有误，您是否确认输入的资料正确并添加管理？";
                builder.setPositiveButton("添加管理", -1, new LicenseAddConfirmAfterMismatch(this, requestCode));
                builder.setNegativeButton("返回修改", -1, new LicenseAddCancelAfterMismatch(this));
                builder.create().show();
            }
            else if(requestCode == 1)
            {
                LicenseAddActivity.keepViolationInfo(activity);
            }
            else
            {
                LicenseAddActivity.modifyViolationInfo(activity);
            }
        }
    }
    
    @Override
    public void OnStart()
    {
        this.activity.showProgress();
    }
}
