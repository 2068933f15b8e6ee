package com.cmcc.wificity.busplusnew;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

/**
 * 关于我们：显示 bus_about_us 的说明文字
 */
public class SmartBusAboutUsActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smart_bus_about_us);
		((TextView) findViewById(R.id.tv_about_us_content)).setText(R.string.bus_about_us);
		ImageButton btn_back = (ImageButton) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
