/*
 * Shows a one-time guide before the violation screen: when the is_first_vio preference is true,
 * launch goes straight to ViolationMainActivity, otherwise the guide layout appears and its button
 * sets the flag.
 */
package com.cmcc.wificity.violation;

import android.content.Intent;
import android.os.Bundle;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

/**
 * 我的违章主界面
 */
public class ViolateMainActivity extends BaseFragmentActivity {
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		boolean isFirst = PreferenceUtils.getInstance().getSettingBool("is_first_vio", false);
		if(isFirst){
			Intent intent = new Intent(getActivity(), ViolationMainActivity.class);
			startActivity(intent);
			finish();
			// Returning stops a finishing activity from inflating the guide layout.
			return ;
		}
		
		this.setContentView(R.layout.vio_guide);
		findViewById(R.id.btn_vio_enter).setOnClickListener(new VioGuideClickListener(this));
	}
}
