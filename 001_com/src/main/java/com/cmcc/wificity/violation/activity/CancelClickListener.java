/*
 * Dialog button handler tied to the license manager screen. A click only dismisses the dialog and
 * changes nothing on the screen or in its data.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
        final LicenseManagerActivity activity;

        CancelClickListener(LicenseManagerActivity licenseManagerActivity) {
            activity = licenseManagerActivity;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
