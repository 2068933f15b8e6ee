package com.cmcc.wificity.activity;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.entity.ResourceSchema;

/**
 * A long press on any grid item switches the home screen into edit mode. The trailing collect
 * entry is removed, the edit panel and edit bar replace the normal bar, item clicks are disabled
 * and the grid redraws.
 */
final class EnterEditLongClickListener implements AdapterView.OnItemLongClickListener {
    final HomeCategoryActivity activity;

    EnterEditLongClickListener(HomeCategoryActivity activity) {
        this.activity = activity;
    }

    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.editMode = true;
        if (((ResourceSchema) activity.resourceList.get(activity.resourceList.size() - 1)).getResname().equals(activity.collectResName)) {
            activity.resourceList.remove(activity.resourceList.size() - 1);
        }
        activity.editPanel.setVisibility(View.VISIBLE);
        activity.editBar.setVisibility(View.VISIBLE);
        activity.normalBar.setVisibility(View.GONE);
        activity.categoryGrid.setOnItemClickListener(null);
        HomeCategoryActivity.access$2900(activity, 1);
        activity.gridAdapter.notifyDataSetChanged();
        // Returning false reports the long press as unconsumed.
        return false;
    }
}
