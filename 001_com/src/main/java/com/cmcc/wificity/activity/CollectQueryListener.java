package com.cmcc.wificity.activity;

import com.cmcc.wificity.activity.bean.CollectAddQueryBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

final class CollectQueryListener implements AbstractWebLoadManager.OnWebLoadListener {
    final HomeCategoryActivity activity;

    CollectQueryListener(HomeCategoryActivity activity) {
        this.activity = activity;
    }

    public final void OnCancel() {
    }

    public final void OnError(String s) {
    }

    /**
     * Failures are silent. The appId string is split on commas into resourceIds; an empty appId
     * is skipped and restores nothing.
     */
    public final void OnPaserComplete(Object obj) {
        CollectAddQueryBean queryBean = (CollectAddQueryBean) obj;
        if (queryBean != null && queryBean.getAppId() != null && !queryBean.getAppId().equals("")) {
            String[] appIds = queryBean.getAppId().split(",");
            activity.resourceIds = appIds;
            HomeCategoryActivity.restoreCollects(activity, activity.resourceIds);
        }
    }

    public final void OnStart() {
    }
}
