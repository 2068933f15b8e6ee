package com.obvalin.wifitraffic.way;

import android.view.View;
import android.widget.AdapterView;

/** A collected crossing opens its road conditions. */
class CollectItemClickListener implements AdapterView.OnItemClickListener {
	private final MyCollectActivity activity;

	CollectItemClickListener(MyCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.collectShow(position);
	}
}
