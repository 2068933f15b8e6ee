/*
 * Leaves the home grid's edit mode by restoring normal item clicks and toolbars. It then sends the
 * signed-in user's cached collected resources to the server as a comma-joined list of business
 * ids. The request runs through CollectAddManager, and its result goes to the activity's
 * collectAddListener.
 */
package com.cmcc.wificity.activity;

import android.view.View;

import com.cmcc.wificity.activity.response.CollectAddManager;
import com.cmcc.wificity.cache.CacheDatabase;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.utils.SignatureUtils;

import java.util.List;

final class CollectSubmitClickListener implements View.OnClickListener {
    final HomeCategoryActivity activity;

    CollectSubmitClickListener(HomeCategoryActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.editMode = false;
        activity.editPanel.setVisibility(View.GONE);
        activity.categoryGrid.setOnItemClickListener(activity.gridItemClickListener);
        HomeCategoryActivity.access$2900(activity, 0);
        activity.editBar.setVisibility(View.GONE);
        activity.normalBar.setVisibility(View.VISIBLE);
        String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
        List<ResourceSchema> collectResources =
                CacheDatabase.getInstance(this.activity).getResourcesByState(userId);
        StringBuffer busIds = new StringBuffer();
        for (int i = 0; i < collectResources.size(); i++) {
            busIds.append(collectResources.get(i).getmBusinessId());
            // Commas go only between ids, with no trailing separator. Three resources give
            // "a,b,c", and a single resource gets no comma.
            if (collectResources.size() > 1 && i != collectResources.size() - 1) {
                busIds.append(",");
            }
        }
        // The user id is encrypted by SignatureUtils before it goes into the query string. The
        // joined id list is appended as built.
        String addUrl =
                "http://203.0.113.10:9797/MyAppCollect/app/bindMyAppsAction2.action?act=add&userId="
                        + SignatureUtils.encrypt(userId, "YOUR_KEY") + "&appId="
                        + busIds.toString();

        CollectAddManager collectAddManager =
                new CollectAddManager(this.activity, addUrl);
        collectAddManager.setManagerListener(activity.collectAddListener);
        collectAddManager.startManager();// 正式在开始处理管理类工作
    }
}
