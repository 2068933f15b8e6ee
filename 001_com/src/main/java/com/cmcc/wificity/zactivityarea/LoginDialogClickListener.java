package com.cmcc.wificity.zactivityarea;

import android.content.DialogInterface;
import android.content.Intent;

import com.cmcc.wificity.activity.userinfo.UserInfoActivityNew;

/**
 * Dialog button handler that dismisses the dialog and starts UserInfoActivityNew from
 * AADetailActivity. It does this for any button, because which is never read.
 */
final class LoginDialogClickListener implements
		DialogInterface.OnClickListener {
	final AADetailActivity activity;

	LoginDialogClickListener(AADetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(this.activity.activityContext,
				UserInfoActivityNew.class);
		this.activity.startActivity(intent);
	}
}
