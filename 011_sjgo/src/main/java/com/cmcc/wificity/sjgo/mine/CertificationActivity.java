/*
 * Shows the certification screen: a title-less window whose content comes entirely from the
 * certification layout, with no further logic.
 */
package com.cmcc.wificity.sjgo.mine;

import android.os.Bundle;
import android.view.Window;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.activity.BaseActivity;

/**
 * 认证界面
 */
public class CertificationActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sjgo_certification_layout);
	}

}
