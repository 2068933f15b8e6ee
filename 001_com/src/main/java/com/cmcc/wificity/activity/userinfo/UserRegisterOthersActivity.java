package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.WicityMailRegisterActivity;

/** The other ways to register than by phone: by e-mail. */
public class UserRegisterOthersActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_register_others);
		findViewById(R.id.register_mail).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		startActivity(new Intent(this, WicityMailRegisterActivity.class));
	}
}
