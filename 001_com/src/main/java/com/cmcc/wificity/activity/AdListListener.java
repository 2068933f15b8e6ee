/*
 * Receives the parsed ad-list response for WicityIndexActivity. Only a non-null response with at
 * least one ad is cached under the key "mAdListResp" and handed to the activity to display. The
 * start, cancel and error callbacks do nothing.
 */
package com.cmcc.wificity.activity;

import com.cmcc.wificity.entity.AdListResp;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.manager.PersistentHelper;

final class AdListListener implements AbstractWebLoadManager.OnWebLoadListener {

    final WicityIndexActivity activity;

    AdListListener(WicityIndexActivity wicityIndexActivity) {
        this.activity = wicityIndexActivity;
    }

    public final void OnStart() {
    }

    public final void OnCancel() {
    }

    public final void OnError(String errorMsg) {
    }

    public final void OnPaserComplete(Object result) {
        AdListResp adListResp = (AdListResp) result;
        if (adListResp != null && adListResp.getAdlist() != null && adListResp.getAdlist().size() > 0) {
            // An empty or missing list leaves any earlier cached copy, and what the activity
            // already shows, as they were.
            PersistentHelper.getInstance().saveObject(adListResp, "mAdListResp");
            this.activity.showAdvertList(adListResp.getAdlist());
        }
    }
}
