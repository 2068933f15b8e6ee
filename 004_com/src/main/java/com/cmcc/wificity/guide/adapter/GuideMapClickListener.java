/*
 * Opens the map screen for the first organ of the step currently shown. It reads owner.organs at
 * click time, so it follows whichever step was last bound or clicked in the adapter.
 */
package com.cmcc.wificity.guide.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.cmcc.wificity.guide.activity.GuideMapActivity;
import com.pelvirex.plugin.ProxyActivity;

final class GuideMapClickListener implements OnClickListener {
	final StepExpandableAdapter owner;

	GuideMapClickListener(StepExpandableAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(owner.activity, GuideMapActivity.class);
		// Only the first organ's name and coordinates are sent.
		intent.putExtra("name", owner.organs.get(0).getoRGAN_NAME());
		intent.putExtra("latitude", owner.organs.get(0).getLATITUDE());
		intent.putExtra("longitude", owner.organs.get(0).getLONGITUDE());
		ProxyActivity.getProxy(owner.activity).startActivity(intent);
	}
}
