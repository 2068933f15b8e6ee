package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class CarTopDetailCloseListener implements DialogInterface.OnClickListener {

	final CarTopDetailActivity activity;
	CarTopDetailCloseListener(CarTopDetailActivity dcarTopDetailActivity) {
		activity = dcarTopDetailActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int witch) {
		dialog.dismiss();
	}
	
}
