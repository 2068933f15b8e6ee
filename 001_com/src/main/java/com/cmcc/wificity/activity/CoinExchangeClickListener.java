/*
 * Opens the coin-exchange page in BrowserWapActivity as a new task, passing a fixed page address
 * under the StartWidgetUUID key and the screen title under TITLE.
 */
package com.cmcc.wificity.activity;

import android.content.Intent;
import android.view.View;

/**
 * 处理金币兑换事件
 */
final class CoinExchangeClickListener implements View.OnClickListener {
	final HomeSetActivity	activity;

	CoinExchangeClickListener( HomeSetActivity homeSetActivity ) {
		activity = homeSetActivity;
	}

	@Override
	public final void onClick( View v ) {
		Intent mIntent = new Intent( activity, BrowserWapActivity.class );
		mIntent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
		mIntent.putExtra( "StartWidgetUUID", "http://203.0.113.10:18183/mkt/pages/jbdh/index.jsp" );
		mIntent.putExtra( "TITLE", "金币兑换" );
		activity.startActivity( mIntent );
	}
}
