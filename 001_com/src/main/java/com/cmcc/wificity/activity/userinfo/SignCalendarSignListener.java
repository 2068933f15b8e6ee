/*
 * Handles a sign-in request whose result is a string array: the first entry is the return code and
 * the second is a follow-up value. On "000000", the second entry is passed to querySignStatus and
 * a sign-success broadcast is sent. On any other code, the second entry, if not null, is shown as
 * a toast. A null array or one with fewer than two entries gets a generic failure toast.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.Intent;
import android.widget.Toast;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

/**
 * 签到回调
 */
final class SignCalendarSignListener implements AbstractWebLoadManager.OnWebLoadListener<String[] >{
	final SignCalendarActivity activity;

	SignCalendarSignListener(SignCalendarActivity activity) {
        this.activity = activity;
    }

	public final void OnStart() {
        SignCalendarActivity.showProgressDialog(this.activity);
    }

    public final void OnError(String errMsg) {
    	SignCalendarActivity.dismissProgressDialog(this.activity);
		NewToast.makeToast(this.activity.getApplicationContext(), errMsg,NewToast.SHOWTIME).show();
    }

    public final void OnPaserComplete(String[] sign) {
    	SignCalendarActivity.dismissProgressDialog(this.activity);
		// Two entries are needed because both index 0 and index 1 are read, e.g. a one-entry array
		// falls to the generic failure toast.
		if(sign != null && sign.length >= 2)
    	{
    		//若返回码不为000000，则弹出错误提示
    		if(sign[0]!=null && "000000".equals(sign[0])){
        		SignCalendarActivity.querySignStatus(this.activity,sign[1]);
        		activity.sendBroadcast(new Intent("com.cmcc.wificity.wicity_sign_success"));
        	}else{
        		if(sign[1] != null){
        			NewToast.makeToast(this.activity.getApplicationContext(), sign[1],NewToast.SHOWTIME).show();
        		}
        	}
    	}else{
    		NewToast.makeText(activity, "签到失败，请重新签到！", Toast.LENGTH_SHORT).show();
    	}
    }

    public final void OnCancel() {
    	SignCalendarActivity.dismissProgressDialog(this.activity);
    }
	
}
