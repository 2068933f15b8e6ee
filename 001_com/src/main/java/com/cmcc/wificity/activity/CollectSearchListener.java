/*
 * Runs a search each time the button is tapped: it takes the edit box text as the keyword and
 * looks it up in the cached history database. It puts the matches in a fresh list adapter and
 * updates the hint line above the results.
 */
package com.cmcc.wificity.activity;

import android.graphics.Color;
import android.view.View;

import com.cmcc.wificity.adapter.CollectAddListAdapter;
import com.cmcc.wificity.cache.CacheDatabase;

final class CollectSearchListener implements View.OnClickListener {
	final CollectSearchActivity activity;

	CollectSearchListener(CollectSearchActivity collectSearchActivity) {
		activity = collectSearchActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.keyword = activity.searchEdit.getText().toString();
		// The keyword and results are kept on the activity, so other code there sees the latest
		// search.
		activity.searchResults = CacheDatabase.getInstance(activity).searchHistory(activity.keyword);
		// A new adapter is built per search rather than refilled; it also receives the keyword and
		// the activity's loggedIn flag.
		activity.resultAdapter = new CollectAddListAdapter(activity, activity.searchResults, activity.keyword, activity.loggedIn);
		activity.resultList.setAdapter(activity.resultAdapter);
		activity.resultAdapter.notifyDataSetChanged();
		// The hint text depends only on whether the result list is empty; both texts embed the
		// keyword and pass it with Color.RED to changeTextColor.
		if (activity.searchResults.size() == 0) {
			activity.hintText.setText(CollectSearchActivity.changeTextColor(
					"\u672A\u641C\u7D22\u5230\u540D\u79F0\u5305\u542B" + activity.keyword + " \u7684\u5E94\u7528",
					Color.RED, activity.keyword));
		} else {
			activity.hintText.setText(CollectSearchActivity.changeTextColor(
					"\u4EE5\u4E0B\u662F\u540D\u79F0\u5305\u542B " + activity.keyword + " \u7684\u5E94\u7528", Color.RED,
					activity.keyword));
		}
	}
}
