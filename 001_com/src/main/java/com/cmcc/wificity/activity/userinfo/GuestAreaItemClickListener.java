/*
 * Turns a list row click into opening that row's item: it fetches the item at the clicked position
 * from the list's own adapter and hands it to GuestAreaListActivity.openDetail.
 */
package com.cmcc.wificity.activity.userinfo;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cmcc.wificity.cms.bean.MesNewsItem;

final class GuestAreaItemClickListener implements AdapterView.OnItemClickListener {
	
	final GuestAreaListActivity activity;

	GuestAreaItemClickListener(GuestAreaListActivity guestAreaListActivity) {
		activity = guestAreaListActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MesNewsItem item = (MesNewsItem) ((Adapter) parent.getAdapter())
				.getItem(position);
		// A null item from the adapter is skipped, so nothing opens.
		if (item != null) {
			activity.openDetail(item);
		}
	}
}
