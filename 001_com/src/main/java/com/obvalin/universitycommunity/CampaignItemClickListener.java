/*
 * Opens the campaign detail screen for a tapped list row and passes the row's campaign object as
 * the "data" extra; taps on header rows do nothing.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.obvalin.universitycommunity.model.CampusActivityObject;

final class CampaignItemClickListener implements AdapterView.OnItemClickListener {

	final CampaignActivity activity;

	CampaignItemClickListener(final CampaignActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		// Positions below the header count belong to header views, which have no campaign object
		// behind them.
		if (position >= this.activity.listView.getHeaderViewsCount()) {
			CampusActivityObject obj = (CampusActivityObject) ((Adapter) parent
					.getAdapter()).getItem(position);
			Intent i = new Intent(this.activity,
					MyCampusActivityDetailActivity.class);
			i.putExtra("data", obj);
			this.activity.startActivity(i);
		}
	}

}
