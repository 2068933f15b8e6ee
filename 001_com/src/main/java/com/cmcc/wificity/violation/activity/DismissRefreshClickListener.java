/*
 * Dialog button handler for the car detail screen: it closes the clicked dialog, then asks the
 * screen to reload its detail through the static reloadDetail helper.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class DismissRefreshClickListener implements DialogInterface.OnClickListener {
	final CarDetailActivity owner;

	DismissRefreshClickListener(CarDetailActivity carDetailActivity) {
		this.owner= carDetailActivity;
	}

	public final void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
	{
		paramAnonymousDialogInterface.dismiss();
		CarDetailActivity.reloadDetail(this.owner);	}
}
