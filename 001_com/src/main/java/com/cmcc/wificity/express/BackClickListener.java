/*
 * Closes the detail activity it was built with whenever the back button is clicked, by calling its
 * finish.
 */
package com.cmcc.wificity.express;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final ExpressDetailActivity activity;
	
	BackClickListener(ExpressDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
