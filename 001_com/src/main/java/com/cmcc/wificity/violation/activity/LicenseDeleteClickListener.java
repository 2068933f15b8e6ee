/*
 * Delete handler for a license list row. It passes the row's bean and the adapter's activity to
 * the static LicenseManagerActivity.showDeleteDialog.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

final class LicenseDeleteClickListener implements View.OnClickListener {

	final LicenseManagerActivity.LicenseListAdapter adapter;
	private final BasicInfoBean bean;
	
	LicenseDeleteClickListener(LicenseManagerActivity.LicenseListAdapter licenseAdapter, BasicInfoBean basicInfoBean) {
		adapter = licenseAdapter;
		bean = basicInfoBean;
	}

	@Override
	public final void onClick(View view) {
        // A row built with a null bean does nothing on tap, and no dialog is opened.
        if (bean != null) {
            LicenseManagerActivity.showDeleteDialog(adapter.activity, bean);
        }
    }

}
