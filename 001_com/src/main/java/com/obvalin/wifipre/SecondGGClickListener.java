/*
 * Opens the activity's secondGG as it stands at click time, set by MainHandler.
 */
package com.obvalin.wifipre;

import android.view.View;

final class SecondGGClickListener implements View.OnClickListener {
	final MainHandler handler;
	SecondGGClickListener(MainHandler handler) {
		this.handler = handler;
	}
	
	public final void onClick(View arg0) {
		handler.activity.openGG(handler.activity.secondGG);
	}
}
