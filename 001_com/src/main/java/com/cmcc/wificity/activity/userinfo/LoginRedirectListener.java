/*
 * Handles the dialog button that sends the user to a login screen after a registration check. It
 * reads the screen through the RegisterCheckListener it holds. It starts the login screen, then
 * closes every screen tracked in AppUtils.activityListJ and the checking screen itself.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.DialogInterface;
import android.content.Intent;

import com.cmcc.wificity.activity.CqcValitionBindLoginActivity;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.utils.AppUtils;

final class LoginRedirectListener implements DialogInterface.OnClickListener{
	
	final RegisterCheckListener activity;
	
	LoginRedirectListener(RegisterCheckListener RegisterCheckListener) {
		this.activity = RegisterCheckListener;
	}
	
	@Override
	public final void onClick(DialogInterface arg0, int arg1){
	    arg0.dismiss();
	    // The isBindLogin flag on the checking screen picks the login screen: the bind-login
	    // screen when it is true, the validation login screen when it is false.
	    if(activity.activity.isBindLogin){
	        Intent login = new Intent(activity.activity, CqcValitionBindLoginActivity.class);
	        activity.activity.startActivity(login);
	    }else{
	        Intent login = new Intent(activity.activity, WicityValidationLoginActivity.class);
	        activity.activity.startActivity(login);
	    }
	    // The new screen is started before the finishing begins. This ensures the old screens
	    // close behind it.
	    for (int i = 0; i < AppUtils.activityListJ.size(); i++) {
            AppUtils.activityListJ.get(i).finish();
        }
	    activity.activity.finish();
	}
}
