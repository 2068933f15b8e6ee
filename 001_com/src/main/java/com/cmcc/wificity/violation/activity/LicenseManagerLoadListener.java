/*
 * Web-load callbacks for the license list of LicenseManagerActivity. OnStart shows the progress
 * indicator, and each other callback hides it. A parsed result is cast to a list of BasicInfoBean
 * and wrapped in a new LicenseListAdapter on the activity's list view.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

import java.util.ArrayList;
import java.util.List;

final class LicenseManagerLoadListener implements AbstractWebLoadManager.OnWebLoadListener {

	final LicenseManagerActivity activity;

	LicenseManagerLoadListener(LicenseManagerActivity licenseManagerActivity) {
		activity = licenseManagerActivity;
	}

	@Override
	public final void OnCancel() {
	    activity.dismissProgress();
	}

	@Override
	public final void OnError(String message) {
	    activity.dismissProgress();
	    // A null error message hides the progress indicator and shows no toast.
	    if (message != null) {
	        NewToast.makeToast(activity.context, message, 3000).show();
	    }
	}

	@Override
	public final void OnPaserComplete(Object resultObj) {
	    @SuppressWarnings("unchecked")
        List<BasicInfoBean> basicInfoList = (List<BasicInfoBean>) resultObj;
	    activity.dismissProgress();
	    // A null or empty result still installs a fresh adapter over an empty list, which clears
	    // rows from an earlier load. count changes only when rows exist, so it keeps its previous
	    // value otherwise.
	    if (basicInfoList != null && basicInfoList.size() > 0) {
	        activity.count = basicInfoList.size();
	        LicenseManagerActivity.LicenseListAdapter adapter = activity.new LicenseListAdapter(activity.context, basicInfoList);
	        activity.listView.setAdapter(adapter);
	    } else {
	        LicenseManagerActivity.LicenseListAdapter adapter = activity.new LicenseListAdapter(activity.context, new ArrayList<BasicInfoBean>());
	        activity.listView.setAdapter(adapter);
	    }
	}

	@Override
	public final void OnStart() {
	    activity.showProgress();
	}
}
