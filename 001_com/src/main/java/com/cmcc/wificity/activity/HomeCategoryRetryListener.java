/*
 * Restarts the activity's columnManager when the dialog button is pressed, re-running the column
 * request; the button id is ignored.
 */
package com.cmcc.wificity.activity;

import android.content.DialogInterface;

final class HomeCategoryRetryListener implements DialogInterface.OnClickListener {
   final HomeCategoryActivity1 activity;
   HomeCategoryRetryListener(HomeCategoryActivity1 activity1)
    {
        activity = activity1;
    }

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		activity.columnManager.startManager();
	}
 }
