/*
 * Copies its launch intent's extras into a new intent with ProxyManager2.VIEW_ACTION, starts it,
 * and finishes on its first onResume. Only the extras carry over, and the original action is
 * dropped.
 */
package com.pelvirex.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelvirex.plugin.proxy.ProxyManager2;

public class ProxyLaunchActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new TextView(this));
		Intent _intent = new Intent();
		_intent.putExtras(getIntent().getExtras());
		System.out.println("ProxyLaunchActivity------->" +_intent.getAction());
		_intent.setAction(ProxyManager2.VIEW_ACTION);
		this.startActivity(_intent);		
		System.out.println("ProxyLaunchActivity------->" +_intent.getAction());
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		finish();
	}
}
