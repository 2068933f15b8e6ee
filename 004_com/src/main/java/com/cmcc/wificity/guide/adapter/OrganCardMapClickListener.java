/*
 * Opens the map screen when an organ row's card is tapped, passing that organ's latitude,
 * longitude and name as extras. The position is fixed when the row is bound, and the organ is read
 * from the adapter's list on click.
 */
package com.cmcc.wificity.guide.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.cmcc.wificity.guide.activity.GuideMapActivity;
import com.pelvirex.plugin.ProxyActivity;

final class OrganCardMapClickListener implements OnClickListener {
	final OrganAdapter adapter;
	private final int position;

	OrganCardMapClickListener(OrganAdapter adapter, int position) {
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
