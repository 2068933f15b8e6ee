/*
 * Opens ShopsDetailActivity for the adapter item at the captured position and sends the item under
 * the "data" extra. The lookup happens at click time, so the screen gets whatever the adapter
 * currently holds there.
 */
package com.obvalin.wifipre.fragment;

import android.content.Intent;
import android.view.View;

import com.obvalin.wifipre.ShopsDetailActivity;
import com.obvalin.wifipre.model.Score;

final class LookAroundShopClickListener implements View.OnClickListener {

	final LookAroundAdapter adapter;

	private final int position;

	LookAroundShopClickListener(LookAroundAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}


	@Override  
	public void onClick(View v) {
		Score selectTempObj = adapter.getScore(position);

		if (selectTempObj != null) {
			Intent intent = new Intent(adapter.activity, ShopsDetailActivity.class);
			// The detail screen reads the item back from this "data" extra.
			intent.putExtra("data", selectTempObj);

			adapter.activity.startActivity(intent);
		}
	}
}
