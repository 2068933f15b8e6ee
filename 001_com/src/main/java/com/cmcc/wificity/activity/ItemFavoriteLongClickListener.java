package com.cmcc.wificity.activity;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.resourcedialog.ResourceMenuDialog;

/**
 * A long press on a non-channel grid item opens the resource menu dialog for it. Channel items and
 * null entries show nothing.
 */
final class ItemFavoriteLongClickListener implements AdapterView.OnItemLongClickListener {
    final HomeCategoryActivity activity;

    ItemFavoriteLongClickListener(HomeCategoryActivity activity) {
        this.activity = activity;
    }

    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        ResourceSchema resource = (ResourceSchema) adapterView.getAdapter().getItem(i);
        if (resource != null && !resource.isIschannel()) {
            ResourceMenuDialog.getInstance(activity).show(resource);
        }
        // Returning true consumes the long press in every case, so no click follows it.
        return true;
    }
}
