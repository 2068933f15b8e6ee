/*
 * Opens MesActivity for a tapped sort-heading row, passing the heading's CMS id.
 */
package com.cmcc.wificity.cms;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.cms.bean.NewsSortHeadItem;

final class MesTabBarTerItemClickListener implements
		AdapterView.OnItemClickListener {
	final MesTabBarTerActivity activity;

	MesTabBarTerItemClickListener(MesTabBarTerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NewsSortHeadItem item = (NewsSortHeadItem) parent.getAdapter().getItem(
				position);
		// The row object is cast to NewsSortHeadItem, so the adapter must supply items of that
		// type.
		String cid = item.getCMSID();

		Intent intent = new Intent(this.activity, MesActivity.class);

		// The key is "visiturl", but its value is the heading's CMS id exactly as read from the
		// item.
		intent.putExtra("visiturl", cid);

		this.activity.startActivity(intent);
	}
}
