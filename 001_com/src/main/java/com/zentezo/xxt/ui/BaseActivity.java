/*
 * Base activity that fetches the shared SessionManager instance when created and closes itself on
 * the back key, consuming that key event.
 */
package com.zentezo.xxt.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.zentezo.xxt.core.SessionManager;

public class BaseActivity extends Activity {
	SessionManager session;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		session = SessionManager.getInstance(this);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
