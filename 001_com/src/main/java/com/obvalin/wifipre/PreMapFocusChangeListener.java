/*
 * Shows a short toast with the new focus state, such as "FocusChange=true", each time the watched
 * view gains or loses focus.
 */
package com.obvalin.wifipre;

import android.view.View;
import android.widget.Toast;

final class PreMapFocusChangeListener implements View.OnFocusChangeListener {

	final PreMapActivity activity;
	
	PreMapFocusChangeListener(PreMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		Toast.makeText(activity.getApplicationContext(), "FocusChange="+hasFocus, Toast.LENGTH_SHORT).show();
	}
	
}
