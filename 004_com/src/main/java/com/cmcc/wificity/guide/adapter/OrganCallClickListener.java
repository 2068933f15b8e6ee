/*
 * Dials the phone number of the organ at a fixed row position, reading it from the adapter's list
 * at click time. An empty number shows a short toast instead.
 */
package com.cmcc.wificity.guide.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

final class OrganCallClickListener implements OnClickListener {
	final OrganAdapter adapter;
	private final int position;

	OrganCallClickListener(OrganAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		String phone = adapter.organs.get(position).getTEL();
		if (!"".equals(phone)) {
			// ACTION_CALL places the call directly and needs the CALL_PHONE permission.
			Intent phoneIntent = new Intent(Intent.ACTION_CALL,
					Uri.parse("tel:" + phone));
			adapter.activity.startActivity(phoneIntent);
		} else {
			Toast.makeText(adapter.activity, "暂无此机构电话！", Toast.LENGTH_SHORT)
					.show();
		}
	}

}
