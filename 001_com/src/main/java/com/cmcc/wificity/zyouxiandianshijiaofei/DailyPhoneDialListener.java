/*
 * Item click handler for the daily phone list. The tapped row's bean is read from the list's own
 * adapter, and its code value is passed to the dialer as a tel: URI.
 */
package com.cmcc.wificity.zyouxiandianshijiaofei;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cmcc.wificity.zyouxiandianshijiaofei.bean.SearchResultBean;

final class DailyPhoneDialListener implements AdapterView.OnItemClickListener {
	final DailyPhoneInquireActivity activity;
	
	DailyPhoneDialListener(DailyPhoneInquireActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		Adapter adapter = (Adapter) parent.getAdapter();
		SearchResultBean list = (SearchResultBean) adapter
				.getItem(position);
		String phoneNumber = list.getCode();
		// ACTION_DIAL only fills in the dialer with the number; the user still has to place the
		// call.
		Intent it = new Intent(Intent.ACTION_DIAL,
				Uri.parse("tel:" + phoneNumber));
		activity.startActivity(it);
	}
}
