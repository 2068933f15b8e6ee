package com.cmcc.wificity;

import android.app.Activity;
import android.view.KeyEvent;

/**
 * Base of the home's tab screens, which run inside HomeMainNewActivity1.
 */
public class HomeBaseActivity extends Activity {

	/** Back on a tab is the home's back: it returns to the first tab or asks to exit. */
	public void onBackKeyPressed() {
		Activity home = getParent();
		if (home != null) {
			home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		} else {
			finish();
		}
	}
}
