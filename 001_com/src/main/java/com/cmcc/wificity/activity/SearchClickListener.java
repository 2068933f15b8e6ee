/*
 * Opens CollectSearchActivity with the search field's current text as the "key" extra. An empty
 * field still opens the screen, just with an empty key.
 */
package com.cmcc.wificity.activity;

import android.content.Intent;
import android.view.View;

final class SearchClickListener implements View.OnClickListener {

	final HomeCategoryActivityBase activity;
	
	SearchClickListener(HomeCategoryActivityBase activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.activity, CollectSearchActivity.class);
		intent.putExtra("key", this.activity.collect_search_edit.getText().toString());
		this.activity.startActivity(intent);
	}
}
