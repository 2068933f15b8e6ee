/*
 * Opens the detail screen for a tapped news row, passing the news id and the list's current
 * category id as intent extras.
 */
package com.zentezo.xxt.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentezo.xxt.module.EduInformation;

final class EduNewsItemClickListener implements AdapterView.OnItemClickListener {
    final EduNewsListActivity activity;
    
	EduNewsItemClickListener(EduNewsListActivity lvActivity){
	    activity = lvActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Positions are offset by one from the adapter items, so position 1 is item 0. With 5
		// items only positions 1 to 5 open a detail, and 0 or 6 are ignored.
		if (activity.adapter == null || arg2 < 1 || arg2 > activity.adapter.getItems().size()) {
			return;
		}
		EduInformation news = activity.adapter.getItems().get(arg2 - 1);
		Intent intent = new Intent();
		intent.putExtra("news_id", news.getId());
		intent.putExtra("categoryId", activity.categoryId);
		intent.setClass(activity, NewsDetailActivity.class);
		activity.startActivity(intent);
	}
}
