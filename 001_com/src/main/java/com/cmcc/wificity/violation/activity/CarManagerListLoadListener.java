/*
 * Callback that loads the user's car list into CarManagerActivity. Progress is shown on start and
 * hidden on cancel, error and completion. On completion the list view always gets a fresh adapter,
 * and selectedIndex holds the number of cars. A null or empty result installs an empty adapter
 * with count 0, so rows from an earlier load never stay on screen.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

import java.util.ArrayList;
import java.util.List;

final class CarManagerListLoadListener implements AbstractWebLoadManager.OnWebLoadListener
{
    CarManagerListLoadListener(CarManagerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void OnCancel()
    {
        activity.dismissProgress();
    }

    @Override
    public void OnError(String msg)
    {
        activity.dismissProgress();
        if (msg != null)
            NewToast.makeToast(activity.context, msg, NewToast.SHOWTIME).show();
    }

    @Override
    public void OnPaserComplete(Object obj)
    {
        // The parsed result is cast to a list of BasicInfoBean, and a result of any other type
        // throws here.
        List<BasicInfoBean> basicInfoList = (List<BasicInfoBean>) obj;
        activity.dismissProgress();
        // For example, 3 returned cars set selectedIndex to 3, while a null or empty list goes to
        // the else branch and sets it to 0.
        if (basicInfoList != null && basicInfoList.size() > 0)
        {
            CarManagerActivity.BasicInfoAdapter carAdapter;
            // selectedIndex drives the 5-car limit in CarManagerAddClickListener.
            activity.selectedIndex = basicInfoList.size();
            // BasicInfoAdapter is an inner class, so it has to be built on the activity instance
            // with activity.new.
            carAdapter = activity.new BasicInfoAdapter(activity.context, basicInfoList);
            activity.listView.setAdapter(carAdapter);
        } else
        {
            CarManagerActivity.BasicInfoAdapter carAdapter;
            activity.selectedIndex = 0;
            carAdapter = activity.new BasicInfoAdapter(activity.context, new ArrayList<BasicInfoBean>());
            activity.listView.setAdapter(carAdapter);
        }
    }

    @Override
    public void OnStart()
    {
        activity.showProgress();
    }

    final CarManagerActivity activity;
}
