package com.cmcc.wificity.zactivityarea;

import android.content.DialogInterface;

/** Cancel of the "edit your sign-up" prompt. */
final class ModifySignupCancelListener implements DialogInterface.OnClickListener {
	final AADetailActivity activity;

	ModifySignupCancelListener(AADetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
