/*
 * Toggles edit mode for the collect grid. Entering edit mode drops the trailing myCollectName
 * entry, shows the close icon, disables item clicks and reloads resources in mode 1. Leaving edit
 * mode adds the collect entry back when the list is null or holds fewer than 8 items, hides the
 * close icon, restores item clicks and reloads in mode 0. The adapter is notified last in both
 * cases.
 */
package com.cmcc.wificity.activity;

import android.view.View;

final class HomeCategoryEditToggleListener implements android.view.View.OnClickListener {

    final HomeCategoryActivity1 activity;

    HomeCategoryEditToggleListener(HomeCategoryActivity1 homecategoryactivity1) {
        activity = homecategoryactivity1;
    }

    @Override
    public final void onClick(View view) {
        activity.editMode = !activity.editMode;
        if (activity.editMode) {
            // Only the last item is checked, so the collect entry is expected at the end of
            // resourceList.
            if (activity.resourceList.get(
                    activity.resourceList.size() - 1).getResname().equals (activity.myCollectName))
                activity.resourceList.remove(activity.resourceList.size() - 1);
            activity.closeImage.setVisibility(View.VISIBLE);
            activity.settingButton.setText("\u5b8c\u6210");
            // Clearing the click listener keeps taps from opening items while editing.
            activity.collectGridView.setOnItemClickListener(null);
            activity.loadResources(1);
        } else {
            if (activity.resourceList != null
                    && activity.resourceList.size() >= 8)
                ;
            else
                activity.addCollectEntry();
            activity.closeImage.setVisibility(View.GONE);
            activity.settingButton.setText("\u7f16\u8f91");
            activity.collectGridView
                    .setOnItemClickListener(activity.itemClickListener);
            activity.loadResources(0);
        }
        activity.adapter.notifyDataSetChanged();
    }
}
