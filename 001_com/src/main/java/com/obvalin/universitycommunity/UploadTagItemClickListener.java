/*
 * Applies a tag picked from the upload tag popup. The tapped row's adapter item fills the tag
 * field, and the entry at the same position in the list given at construction supplies the stored
 * tag id. Any open popup is then closed and the activity's reference to it is cleared.
 */
package com.obvalin.universitycommunity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;
import java.util.Map;

final class UploadTagItemClickListener implements AdapterView.OnItemClickListener {
    final UploadPhotoActivity activity;
    private final List list;

    UploadTagItemClickListener(UploadPhotoActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View v, int index, long arg3) {
        this.activity.tagView.setText(this.activity.tagAdapter.getItem(index).toString());
        // The list must follow the adapter's order, and each entry must be a map whose "tagId"
        // value is a String, or the cast fails.
        this.activity.tags = (String) ((Map) this.list.get(index)).get("tagId");
        if (this.activity.popupWindowUploadTag != null && this.activity.popupWindowUploadTag.isShowing()) {
            this.activity.popupWindowUploadTag.dismiss();
            this.activity.popupWindowUploadTag = null;
        }
    }
}
