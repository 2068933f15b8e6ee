package com.cmcc.wificity.activity;

import android.view.View;

import com.cmcc.wificity.entity.ResourceSchema;

/**
 * Toggles the home grid between edit mode and normal mode. It adjusts the trailing collect entry,
 * the edit panel, the toggle label and item clicks, then redraws the grid.
 */
final class EditToggleClickListener implements View.OnClickListener {
    final HomeCategoryActivity activity;

    EditToggleClickListener(HomeCategoryActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.editMode = !activity.editMode;
        if (activity.editMode) {
            // Entering edit mode drops the collect entry when it is the last item, so it is never
            // edited. Reading the last element requires a non-empty list.
            if (((ResourceSchema) activity.resourceList.get(activity.resourceList.size() - 1)).getResname().equals(activity.collectResName)) {
                activity.resourceList.remove(activity.resourceList.size() - 1);
            }
            activity.editPanel.setVisibility(View.VISIBLE);
            activity.editToggleText.setText("完成");
            activity.categoryGrid.setOnItemClickListener(null);
            HomeCategoryActivity.access$2900(activity, 1);
        } else {
            // The collect entry is appended back only while fewer than eight items remain. For
            // example, seven resources gain it as the eighth.
            if (activity.resourceList == null || activity.resourceList.size() < 8) {
                activity.addCollectEntry();
            }
            activity.editPanel.setVisibility(View.GONE);
            activity.editToggleText.setText("编辑");
            activity.categoryGrid.setOnItemClickListener(activity.gridItemClickListener);
            HomeCategoryActivity.access$2900(activity, 0);
        }
        activity.gridAdapter.notifyDataSetChanged();
    }
}
