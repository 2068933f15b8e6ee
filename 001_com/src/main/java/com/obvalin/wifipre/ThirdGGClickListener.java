/*
 * Opens the activity's thirdGG, read when clicked, so the latest value from MainHandler is used.
 */
package com.obvalin.wifipre;

import android.view.View;

final class ThirdGGClickListener implements View.OnClickListener {
	final MainHandler handler;
	ThirdGGClickListener(MainHandler handler) {
		this.handler = handler;
	}
	
	public final void onClick(View arg0) {
		handler.activity.openGG(handler.activity.thirdGG);
	}
}
