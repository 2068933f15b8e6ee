/*
 * Shows an upgrade prompt on the home_update layout and reads the download URL, an isCheck flag
 * and update text from the launching Intent. Both buttons pass their clicks to listener classes
 * that receive this activity. Those listeners can read downloadUrl and isCheck because these
 * fields are package-visible.
 */
package com.cmcc.wificity.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;

/**
 * 非强制更新
 */
public class WicityNormalClientActivity extends Activity {

	/** 下载地址 */
	String downloadUrl;
	/** 确认按钮 */
	private Button okButton;
	/** 取消按钮 */
	private Button cancelButton;

	/**
	 * When true, the cancel button reads "退出" and the back key is ignored. Defaults to false when
	 * the extra is missing.
	 */
	boolean isCheck = false;
	
	private String updateContent;
	private TextView contentView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WicityApplication.getInstance_2().addActivity(this);
		setContentView(R.layout.home_update);

		Button topButton = (Button) findViewById(R.id.imageView_top);
		topButton.setText("提示");
		okButton = (Button) findViewById(R.id.button_ok);
		cancelButton = (Button) findViewById(R.id.button_cancel);

		downloadUrl = getIntent().getStringExtra("downloadUrl");
		isCheck = getIntent().getBooleanExtra("isCheck", false);
		updateContent = getIntent().getStringExtra("UPDATECONTENT");

		contentView = (TextView) findViewById(R.id.content_tv);
		contentView.setText(R.string.patch_build_failed);
		okButton.setText("马上升级");
		if (isCheck) {
			cancelButton.setText("退出");
		} else {
			cancelButton.setText("下次再说");
		}
		okButton.setOnClickListener(new UpdateClientClickListener(this));
		cancelButton.setOnClickListener(new ClientExitClickListener(this));

	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Returns true for every key, so no key falls through to Activity's default handling. Back
		// closes the screen only when isCheck is false, and it first sets the launcher's static
		// isOnResume flag.
		if (keyCode == KeyEvent.KEYCODE_BACK && !isCheck) {
			WicityLauncherActivity.isOnResume = true;
			finish();
		}
		return true;
	}

}
