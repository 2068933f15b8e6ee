/*
 * Calls the activity's reload on any click of the view this listener is attached to.
 */
package com.cmcc.wificity.activity;

import android.view.View;

final class HomeCategoryReloadClickListener implements
		android.view.View.OnClickListener {

	final HomeCategoryActivity1 activity;

	HomeCategoryReloadClickListener(HomeCategoryActivity1 homecategoryactivity1) {
		activity = homecategoryactivity1;
	}

	@Override
	public final void onClick(View view) {
		activity.reload();
	}

}
