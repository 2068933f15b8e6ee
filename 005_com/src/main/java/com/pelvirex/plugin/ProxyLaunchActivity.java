/*
 * Relay activity: on creation it copies the incoming intent's extras into a new intent, gives it
 * the action ActionConstants.PROXY_LAUNCH_ACTION and starts it, then finishes itself on resume, so
 * only a blank TextView shows briefly.
 */
package com.pelvirex.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelvirex.plugin.common.ActionConstants;

public class ProxyLaunchActivity extends Activity{

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new TextView(this));
		Intent intent = new Intent();
		intent.putExtras(getIntent());
		System.out.println("ProxyLaunchActivity------->"+intent.getAction());
		intent.setAction(ActionConstants.PROXY_LAUNCH_ACTION);
		startActivity(intent);
		System.out.println("ProxyLaunchActivity------->"+intent.getAction());
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		finish();
	}
	

}
