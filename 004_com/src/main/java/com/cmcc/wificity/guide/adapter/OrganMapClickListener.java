/*
 * Opens the map screen when the address text in an organ row is tapped, sending latitude,
 * longitude and name. It behaves the same as the card listener and reads the organ by the position
 * captured at bind time.
 */
package com.cmcc.wificity.guide.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.cmcc.wificity.guide.activity.GuideMapActivity;
import com.pelvirex.plugin.ProxyActivity;

final class OrganMapClickListener implements OnClickListener {
	final OrganAdapter adapter;
	private final int position;

	OrganMapClickListener(OrganAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		Intent mapIntent = new Intent(adapter.activity,
				GuideMapActivity.class);
		mapIntent.putExtra("latitude",
				adapter.organs.get(position).getLATITUDE());
		mapIntent.putExtra("longitude",
				adapter.organs.get(position).getLONGITUDE());
		mapIntent.putExtra("name", adapter.organs.get(position).getoRGAN_NAME());
		ProxyActivity.getProxy(adapter.activity).startActivity(mapIntent);

	}
}
