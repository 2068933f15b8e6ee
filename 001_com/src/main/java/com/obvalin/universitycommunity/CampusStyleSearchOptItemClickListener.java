/*
 * Handles a pick in the search-option popup: it copies the chosen adapter item into the activity's
 * option field, then closes the popup if it is showing.
 */
package com.obvalin.universitycommunity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

final class CampusStyleSearchOptItemClickListener implements AdapterView.OnItemClickListener {
    final CampusStyleDetailActivity activity;
    private final ArrayAdapter adapter;

    CampusStyleSearchOptItemClickListener(CampusStyleDetailActivity activity, ArrayAdapter _adapter) {
        this.activity = activity;
        adapter = _adapter;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int position, long id) {
        // The item is cast to CharSequence, so the adapter must hold CharSequence items.
        activity.searchOptView.setText((CharSequence)adapter.getItem(position));
        if (activity.popupwindowSearchOpt != null && activity.popupwindowSearchOpt.isShowing()) {
            activity.popupwindowSearchOpt.dismiss();
            // The field is cleared so that the dismissed window is not reached through it again.
            activity.popupwindowSearchOpt = null;
        }
    }
}
