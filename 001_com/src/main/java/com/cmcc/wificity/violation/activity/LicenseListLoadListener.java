/*
 * Handles the web load callbacks for the license list: progress shows on start and closes on any
 * outcome, and errors that carry text are toasted. On completion the list view always gets a fresh
 * LicenseListAdapter, holding either the loaded licenses or an empty list.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

import java.util.ArrayList;
import java.util.List;

final class LicenseListLoadListener implements AbstractWebLoadManager.OnWebLoadListener {

    final LicenseManagerActivity activity;

    @SuppressWarnings("unchecked")
    @Override
    public void OnPaserComplete(Object t) {
        List<BasicInfoBean> list = (List<BasicInfoBean>) t;
        activity.dismissProgress();
        // For three licenses, currentIndex becomes 3; a null or empty result leaves currentIndex
        // as it was.
        if (list != null && list.size() > 0) {// 数据不为空
            activity.currentIndex = list.size();
            LicenseManagerActivity.LicenseListAdapter licenseListAdapter = activity.new LicenseListAdapter(
                    activity.context, list);
            activity.listView.setAdapter(licenseListAdapter);
        } else {
            // The empty adapter replaces any earlier one, so rows shown before are cleared when
            // nothing comes back.
            LicenseManagerActivity.LicenseListAdapter licenseListAdapter = activity.new LicenseListAdapter(
                    activity.context, new ArrayList<BasicInfoBean>());
            activity.listView.setAdapter(licenseListAdapter);
        }
    }

    LicenseListLoadListener(LicenseManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnCancel() {
        activity.dismissProgress();
    }

    @Override
    public void OnError(String err) {
        activity.dismissProgress();
        if (err != null) {
            NewToast.makeToast(activity.context, err, NewToast.SHOWTIME)
                    .show();
        }

    }

    @Override
    public void OnStart() {
        activity.showProgress();
    }
}
