/*
 * Reuses a clicked search history entry: the adapter item, cast to a String, is put into the
 * search box and searched with doSearch(false).
 */
package com.cmcc.wificity.sjgo.activity;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

final class SearchHistoryClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchHistoryClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = parent.getAdapter();
        String item = (String) adapter.getItem(position);
        activity.searchInput.setText(item);
        activity.doSearch(false);
    }
}
