package com.cmcc.wificity.activity;

import android.content.Intent;
import android.view.View;

/** Opens the collect search with the typed text. */
final class ManagerSearchClickListener implements View.OnClickListener {
	final CollectManagerActivity activity;

	ManagerSearchClickListener(CollectManagerActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, CollectSearchActivity.class);
		intent.putExtra("key", activity.searchEdit.getText().toString());
		activity.startActivity(intent);
	}
}
