package com.cmcc.wificity.zactivityarea;

import android.content.DialogInterface;

/** Cancel of the "complete your profile" prompt. */
final class CompleteInfoCancelListener implements DialogInterface.OnClickListener {
	final AADetailActivity activity;

	CompleteInfoCancelListener(AADetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
