/*
 * Handles the dialog button that returns the user to the registration screen. It starts that
 * screen and then closes every screen tracked in AppUtils.activityListJ and the checking screen
 * held through RegisterCheckListener.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.DialogInterface;
import android.content.Intent;

import com.cmcc.wificity.activity.WicityRegisterActivity;
import com.cmcc.wificity.utils.AppUtils;

final class ReturnToRegisterListener implements DialogInterface.OnClickListener{
	
	final RegisterCheckListener activity;
	
	ReturnToRegisterListener(RegisterCheckListener RegisterCheckListener) {
		this.activity = RegisterCheckListener;
	}
	
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();
		Intent login = new Intent(activity.activity, WicityRegisterActivity.class);
        activity.activity.startActivity(login);
        // Finishing happens after startActivity, so the registration screen is already queued when
        // the tracked screens close.
        for (int i = 0; i < AppUtils.activityListJ.size(); i++) {
                AppUtils.activityListJ.get(i).finish();
        }
        activity.activity.finish();
	}

}
