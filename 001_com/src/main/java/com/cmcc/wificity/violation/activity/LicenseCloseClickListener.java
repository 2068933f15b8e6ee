/*
 * Close-button handler that sets result code 1505 on the adapter's activity and then finishes it,
 * so the caller receives that code.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

final class LicenseCloseClickListener implements View.OnClickListener {

	final LicenseManagerActivity.LicenseListAdapter adapter;
	
	LicenseCloseClickListener(LicenseManagerActivity.LicenseListAdapter licenseAdapter) {
		adapter = licenseAdapter;
	}

	@Override
	public final void onClick(View view) {
		adapter.activity.setResult(1505);
		adapter.activity.finish();
	}

}
