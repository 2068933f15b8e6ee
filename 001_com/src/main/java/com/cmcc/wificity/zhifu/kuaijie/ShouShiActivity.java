package com.cmcc.wificity.zhifu.kuaijie;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The quick-pay password of a user whose quick pay is open (status 2): set a new gesture password,
 * or reset quick pay with the account password.
 */
public class ShouShiActivity extends Activity implements View.OnClickListener {

	private Button gestureButton;

	private Button resetButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		gestureButton = new Button(this);
		gestureButton.setText("修改手势密码");
		gestureButton.setOnClickListener(this);
		resetButton = new Button(this);
		resetButton.setText("重置快捷支付");
		resetButton.setOnClickListener(this);
		layout.addView(gestureButton);
		layout.addView(resetButton);
		setContentView(layout);
	}

	@Override
	public void onClick(View v) {
		if (v == gestureButton) {
			startActivity(new Intent(this, CreateGesturePasswordActivity.class));
		} else if (v == resetButton) {
			startActivity(new Intent(this, ResetPayActivity.class));
		}
		finish();
	}
}
