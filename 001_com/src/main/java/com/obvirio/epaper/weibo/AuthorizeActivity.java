package com.obvirio.epaper.weibo;

import android.app.Activity;
import android.os.Bundle;

/**
 * Signs in to the share account of the "type" extra through the Weibo SDK. The SDK's stand-in
 * has no sign-in, so no session is kept and the screen answers cancelled.
 */
public class AuthorizeActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
