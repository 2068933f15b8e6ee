package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.cmcc.wificity.R;
import com.cmcc.wificity.utils.AppUtils;

/** Last register step: the new user is registered and logged in; the button closes the register screens. */
public class UserRegisterFinishedActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_register_finished);
		findViewById(R.id.register_finished).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < AppUtils.activityListJ.size(); i++) {
			AppUtils.activityListJ.get(i).finish();
		}
		finish();
	}
}
