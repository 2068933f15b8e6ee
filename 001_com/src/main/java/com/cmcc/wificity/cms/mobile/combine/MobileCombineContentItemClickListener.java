/*
 * Opens MobileCombineDetailActivity for a tapped list row, passing the row's MobileItem under the
 * "mobileDetail" extra that the detail screen reads back as a Serializable.
 */
package com.cmcc.wificity.cms.mobile.combine;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cmcc.wificity.cms.mobile.combine.bean.MobileItem;

final class MobileCombineContentItemClickListener implements AdapterView.OnItemClickListener{
	final MobileCombineContentActivity activity;
	
	MobileCombineContentItemClickListener(MobileCombineContentActivity myActivity){
		activity = myActivity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Adapter listAdapter = parent.getAdapter();
		// The cast requires every adapter item to be a MobileItem.
		MobileItem item = (MobileItem) listAdapter.getItem(position);
		
		Intent intent = new Intent(activity, MobileCombineDetailActivity.class);
		intent.putExtra("mobileDetail", item);
		activity.startActivity(intent);
		
	}

}
