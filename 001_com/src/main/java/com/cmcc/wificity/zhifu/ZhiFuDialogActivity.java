/*
 * Dialog-style screen with no title bar that shows the zhifu_dialog layout. Its only wired button
 * closes it through onClick.
 */
package com.cmcc.wificity.zhifu;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.cmcc.wificity.R;

public class ZhiFuDialogActivity  extends  Activity implements View.OnClickListener{

	private Button closeButton;
	
	@Override
	public void onClick(View v) {
		// Only the close button is registered, so every click here ends the screen.
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhifu_dialog);
		closeButton = (Button) findViewById(R.id.colse_btn);
		closeButton.setOnClickListener(this);
	}

}
