/*
 * Confirm button of a delete prompt on the license manager screen. It dismisses the dialog, then
 * passes the activity and the captured BasicInfoBean to the static
 * LicenseManagerActivity.deleteLicense.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

final class DeleteLicenseClickListener implements DialogInterface.OnClickListener {
        final LicenseManagerActivity activity;
    /**
     * The license record chosen when the dialog was built; it cannot change for the listener's
     * lifetime.
     */
    private final BasicInfoBean bean;

    DeleteLicenseClickListener(LicenseManagerActivity licenseManagerActivity, BasicInfoBean pBasicInfoBean) {
            activity = licenseManagerActivity;
        this.bean = pBasicInfoBean;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            LicenseManagerActivity.deleteLicense(activity, bean);
        }
    }
