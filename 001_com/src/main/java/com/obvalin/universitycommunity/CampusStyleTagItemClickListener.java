/*
 * Handles a tag pick in the search-tag popup. It shows the tag text in the search field, starts a
 * search for that tag's first page, and then closes the popup.
 */
package com.obvalin.universitycommunity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.List;
import java.util.Map;

final class CampusStyleTagItemClickListener implements AdapterView.OnItemClickListener {
    final CampusStyleDetailActivity activity;
    private final ArrayAdapter adapter;
    private final List tagList;

    CampusStyleTagItemClickListener(CampusStyleDetailActivity activity, ArrayAdapter _adapter,
            List _list) {
        this.activity = activity;
        adapter = _adapter;
        tagList = _list;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int position, long id) {
        // tagList must line up with the adapter by position. Each entry is a Map whose "tagId"
        // value is a String.
        activity.searchKeyView.setText((CharSequence)adapter.getItem(position));
        if (activity.listRequest != null) {
            // needReload false marks a fresh load. The search passes 3, an empty string, offset 0
            // and a page size of 8.
            activity.needReload = false;
            activity.listRequest.searchPhotos(activity,
                (String)((Map)tagList.get(position)).get("tagId"), 
                3, "", 0, 8);
        }
        if (activity.popupWindowSearchTag != null && activity.popupWindowSearchTag.isShowing()) {
            activity.popupWindowSearchTag.dismiss();
            // Nulling the field keeps the dismissed popup from being touched again through the
            // activity.
            activity.popupWindowSearchTag = null;
        }
    }
}
