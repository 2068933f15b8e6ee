/*
 * Logs a local page event for the settings entry, then opens the settings screen.
 */
package com.cmcc.wificity.activity;

import android.view.View;

import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;

final class LocalPageClickListener implements View.OnClickListener {
	final HomeSetActivity	activity;

	LocalPageClickListener( HomeSetActivity homeSetActivity ) {
		activity = homeSetActivity;
	}

	@Override
	public final void onClick( View v ) {
		// Uses this listener's class name as the page identifier, with an empty second field.
		LocalPageCountUtil.sendLocalPage( activity, "A1", LocalPageCountUtil.getUrlData( getClass().getName(), "", "设置" ) );
		activity.openSettings();
	}
}
