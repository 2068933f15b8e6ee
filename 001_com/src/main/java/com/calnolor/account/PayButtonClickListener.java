/*
 * Checks the pay form before asking the user to confirm payment. The phone input must be exactly
 * 11 characters long and an amount must be chosen (selectedIndex 0 or more). Only then is
 * alertUnPayDetailAction called; otherwise a toast names the first check that failed.
 */
package com.calnolor.account;

import android.view.View;
import android.widget.Toast;

/**
 * 点击按钮监听
 * 
 *
 */
final class PayButtonClickListener implements View.OnClickListener{

	final PayActivity activity;
	
    PayButtonClickListener(PayActivity activity) {
        super();
        this.activity = activity;
    }
    
	@Override
	public void onClick(View v) {
        if (activity.phoneInput.getText().length()!=11) {
            Toast.makeText(activity, "请填写正确的手机号码！", Toast.LENGTH_LONG).show();
        }else 
    	if (activity.selectedIndex>=0) {
    		activity.alertUnPayDetailAction();
    	}else{
    		Toast.makeText(activity, "请选择充值金额！", Toast.LENGTH_LONG).show();
    	}
	}

}
