/*
 * On click, reads the stored "is_login" flag, which is false when absent. When logged in it
 * refreshes through the activity; otherwise it sends the user to validation.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

/**
 * 登录校验点击监听器
 *
 */
final class LoginGateClickListener implements View.OnClickListener{

	final CarDetailActivity activity;
	
	LoginGateClickListener(CarDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		boolean iLogin = PreferenceUtils.getInstance().getSettingBool("is_login", false);
        if(iLogin){
        	activity.refreshFarmable();
        }else{
        	activity.goToValidate();
        }
	}
	
}
