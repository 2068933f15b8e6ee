/*
 * Closes the CampusStyleDetailActivity it was built with whenever its view is clicked. The clicked
 * view itself is not examined.
 */
package com.obvalin.universitycommunity;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final CampusStyleDetailActivity activity;
	
	CloseClickListener(CampusStyleDetailActivity campusstyledetailactivity)
	{
		super();
		this.activity = campusstyledetailactivity;
	}
	@Override
	public final void onClick(View view)
	{
		activity.finish();

	}
}
