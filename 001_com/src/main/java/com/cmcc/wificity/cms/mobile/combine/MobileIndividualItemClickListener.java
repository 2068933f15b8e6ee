/*
 * Opens the shared MobileCombineDetailActivity for a tapped row of the personal-business list,
 * passing the row's MobileItem under the "mobileDetail" extra the detail screen requires.
 */
package com.cmcc.wificity.cms.mobile.combine;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cmcc.wificity.cms.mobile.combine.bean.MobileItem;

final class MobileIndividualItemClickListener implements AdapterView.OnItemClickListener {
	final MobileIndividualActivity activity;
	
	MobileIndividualItemClickListener(MobileIndividualActivity myActivity) {
		activity = myActivity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Adapter listAdapter = parent.getAdapter();
		// The cast requires every adapter item to be a MobileItem, which the detail screen then
		// reads back as a Serializable.
		MobileItem item = (MobileItem) listAdapter.getItem(position);
		
		Intent intent = new Intent(activity, MobileCombineDetailActivity.class);
		intent.putExtra("mobileDetail", item);
		activity.startActivity(intent);
		
	}
}
