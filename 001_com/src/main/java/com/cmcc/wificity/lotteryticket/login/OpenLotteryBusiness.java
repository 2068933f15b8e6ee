package com.cmcc.wificity.lotteryticket.login;

import android.app.Activity;
import android.os.Bundle;

import com.pelvirex.plugin.core.PluginManager;

/**
 * Opened by an order's app icon with the order's PAPPID: opens that plug-in at its entry and
 * closes.
 */
public class OpenLotteryBusiness extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PluginManager.getInstance().startPlugin("app_" + getIntent().getStringExtra("PAPPID"));
		finish();
	}
}
