/*
 * Handles the result of a sign-status query for the sign calendar. A success code with a
 * continuous-day count that is a positive multiple of 50 opens HomeSignBuQianActivity; any other
 * success count adds text to the month header through addTextToTopTextView. A failure code toasts
 * the server message, a null result toasts a fixed failure text, and every ending callback hides
 * the progress dialog.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.Intent;

import com.cmcc.wificity.activity.userinfo.bean.SignInLogBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

/**
 * 签到状态回调接口
 */
final class SignInResultListener implements AbstractWebLoadManager.OnWebLoadListener{
	final SignCalendarActivity activity;

	SignInResultListener(SignCalendarActivity activity) {
        this.activity = activity;
    }

	public final void OnStart() {
        SignCalendarActivity.showProgressDialog(this.activity);
    }

    public final void OnError(String errMsg) {
    	SignCalendarActivity.dismissProgressDialog(this.activity);
    	// Prefixing "" turns a null message into the text "null" instead of passing null to the
    	// toast.
    	NewToast.makeToast(this.activity.getApplicationContext(), ""+errMsg,NewToast.SHOWTIME).show();
    }

    public final void OnPaserComplete(Object data) {
    	SignInLogBean result = (SignInLogBean) data;
    	SignCalendarActivity.dismissProgressDialog(this.activity);
		if(null != result)
    	{
    		//签到成功
    		if(result.getRetCode().equals("000000")){
    			//连续签到天数为50的倍数时打开补签页面
    			if(result.getAatDate() > 0 && result.getAatDate()%50==0){	
    				Intent intent = new Intent(activity, HomeSignBuQianActivity.class);
    				activity.startActivity(intent);
    			}else{
    				activity.addTextToTopTextView(activity.tv_month);
    			}
    		}else{
    			//提示签到失败
    			NewToast.makeToast(activity.getApplicationContext(), ""+result.getMessage(),NewToast.SHOWTIME).show();
    		}
    	}else{
    		//提示签到失败
    		NewToast.makeToast(activity.getApplicationContext(), "签到失败",NewToast.SHOWTIME).show();
    	}
    }

    public final void OnCancel() {
    	SignCalendarActivity.dismissProgressDialog(this.activity);
    }
	
}
