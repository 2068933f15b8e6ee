/*
 * Opens the activity's firstGG, read at click time, so a later update of that field is used.
 */
package com.obvalin.wifipre;

import android.view.View;

final class FirstGGClickListener implements View.OnClickListener {
	final MainHandler handler;
	FirstGGClickListener(MainHandler handler) {
		this.handler = handler;
	}
	
	public final void onClick(View arg0) {
		handler.activity.openGG(handler.activity.firstGG);
	}
}
