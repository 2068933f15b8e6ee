/*
 * Receives the parsed ad list from a web load. A non-empty list is saved through PersistentHelper
 * under "mAdListResp" and passed to the fragment's showNews. Start, cancel and error are ignored.
 */
package com.cmcc.wificity.activity.home;

import com.cmcc.wificity.entity.AdListResp;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.manager.PersistentHelper;

/**
 * 广告列表加载回调
 */
final class AdListLoadListener implements AbstractWebLoadManager.OnWebLoadListener<AdListResp> {

    final AppsFragment fragment;

    AdListLoadListener(AppsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void OnCancel() {

    }

    @Override
    public final void OnPaserComplete(AdListResp resp) {

        // A null response, a null list or an empty list does nothing, so the saved copy is not
        // overwritten and the shown news stays as it was.
        if (resp != null && resp.getAdlist() != null && resp.getAdlist().size() > 0) {
            PersistentHelper.getInstance().saveObject(resp, "mAdListResp");
            this.fragment.showNews(resp.getAdlist());
        }
    }

    @Override
    public final void OnStart() {

    }

    @Override
    public final void OnError(String errorMsg) {

    }

}
