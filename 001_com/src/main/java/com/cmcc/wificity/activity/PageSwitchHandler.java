/*
 * Moves the recommendation pager to the item in msg.what and records a matching page index.
 */
package com.cmcc.wificity.activity;

import android.os.Handler;
import android.os.Message;

final class PageSwitchHandler extends Handler {
	final HomeMainNewActivity1	activity;

	PageSwitchHandler( HomeMainNewActivity1 mainNewActivity1 ) {
		activity = mainNewActivity1;
	}

	@Override
	public final void handleMessage( Message msg ) {
		activity.recommendPager.setCurrentItem( msg.what );
		// With more than two items, what 3 gives index 2; otherwise the index equals what.
		if ( activity.displayItems.size() > 2 )
			activity.currentPageIndex = msg.what - 1;
		else
			activity.currentPageIndex = msg.what;
	}
}
