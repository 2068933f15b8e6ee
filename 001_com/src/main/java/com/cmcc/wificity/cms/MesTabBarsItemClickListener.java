/*
 * Opens MesDetailsActivity for a tapped news row in the tabs activity, sending the row's news id.
 */
package com.cmcc.wificity.cms;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.cms.bean.MesNewsItem;

final class MesTabBarsItemClickListener implements
		AdapterView.OnItemClickListener {
	final MesTabBarsActivity activity;

	MesTabBarsItemClickListener(MesTabBarsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MesNewsItem item = (MesNewsItem) parent.getAdapter().getItem(position);
		String cid = item.getNewsId();

		Intent intent = new Intent(this.activity, MesDetailsActivity.class);

		// The news id travels under the "categoryid" key. No position or ids list is sent, unlike
		// the detail launch in MesListItemClickListener.
		intent.putExtra("categoryid", cid);

		this.activity.startActivity(intent);
	}
}
