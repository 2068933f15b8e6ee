/*
 * Callback for the car deletion request. OnStart shows a progress message, and the cancel, error
 * and parsed-result paths each hide it. A parsed map whose suc value is "1" counts as success: it
 * sets the static IsLoadData flag, shows a toast, broadcasts a RefreshPage intent and reloads the
 * car list. Any other suc value shows a failure toast instead.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cylalix.wicity.core.Log;

import java.util.Map;

final class CarManagerDeleteLoadListener implements AbstractWebLoadManager.OnWebLoadListener
{

    CarManagerDeleteLoadListener(CarManagerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void OnCancel()
    {
        activity.dismissProgress();
    }

    @Override
    public void OnError(String error)
    {
        activity.dismissProgress();
        // A null error message only hides the progress, with no toast.
        if (error != null)
            NewToast.makeToast(activity.getApplicationContext(), error, 3000)
                    .show();
    }

    @Override
    public void OnPaserComplete(Object obj)
    {
        Map map = (Map) obj;
        activity.dismissProgress();
        if (map != null)
        {
            String s1 = (String) map.get("suc");
            Log.e("-----status>", s1);
            // With the literal on the left, a missing suc key (null) falls into the failure branch
            // instead of throwing.
            if ("1".equals(s1))
            {
                // IsLoadData is static, so other code can still see the flag after this activity
                // instance is gone.
                CarManagerActivity.IsLoadData = true;
                NewToast.makeToast(activity.getApplicationContext(), "\u5220\u9664\u6210\u529F!", 3000)
                        .show();
                // Sent through the activity's context so any receiver registered for the
                // RefreshPage action is notified, with the type extra set to the string "1".
                Intent intent = new Intent("RefreshPage");
                intent.putExtra("type", "1");
                activity.context.sendBroadcast(intent);
                // Reloading the list goes through CarManagerListLoadListener, which rebuilds the
                // adapter and updates selectedIndex for the smaller count.
                activity.loadCarList();
            } else
            {
                NewToast.makeToast(activity.getApplicationContext(),
                        "\u5220\u9664\u5931\u8D25!", 3000).show();
            }
        } else
        {
            // A null result map is only logged; progress was already hidden above, and the user
            // sees no toast.
            Log.e("---->>", "map t ==null");
        }
    }

    @Override
    public void OnStart()
    {
        activity.showProgressWithMessage("\u6B63\u5728\u5220\u9664...");
    }

    final CarManagerActivity activity;
}
