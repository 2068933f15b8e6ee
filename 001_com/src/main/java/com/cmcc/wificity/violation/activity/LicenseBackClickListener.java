/*
 * Back button listener for the license list: it sets result code 1505 on the activity and finishes
 * it, so the calling screen receives that code.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

final class LicenseBackClickListener implements View.OnClickListener {
    final LicenseManagerActivity.LicenseListAdapter adapter;

    LicenseBackClickListener(LicenseManagerActivity.LicenseListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.setResult(1505);
        adapter.activity.finish();
    }
}
