/*
 * Back button handler for the license manager screen. A click finishes that activity, which
 * returns the user to the screen beneath it on the task stack.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

/**
 * 返回点击事件
 *
 */
final class BackClickListener implements View.OnClickListener {
    final LicenseManagerActivity activity;

    BackClickListener(LicenseManagerActivity licenseManagerActivity) {
        activity = licenseManagerActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
