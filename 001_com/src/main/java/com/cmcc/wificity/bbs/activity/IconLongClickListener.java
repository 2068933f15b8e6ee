/*
 * On a long press of an item, vibrates briefly and shows a delete popup anchored to that item's
 * icon for the pressed position.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.cmcc.wificity.R;

final class IconLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final BBSActionDetailActivity activity;

	IconLongClickListener(BBSActionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// The vibrator is fetched again and stored on the activity at every long press.
		activity.vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		activity.vibrator.vibrate(100);
		
		ImageView icon = (ImageView) view.findViewById(R.id.icon);
		BBSActionDetailActivity.showDeletePopup(activity, icon, position);
		
		// Returning false reports the long press as not handled, so the adapter view may still act
		// on it.
		return false;
	}
}
