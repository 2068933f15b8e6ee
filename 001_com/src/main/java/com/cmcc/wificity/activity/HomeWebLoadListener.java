/*
 * Load listener whose only action is a toast on HomeMainNewActivity1 when loading fails. Start,
 * cancel and parse callbacks do nothing, so any parsed result is dropped.
 */
package com.cmcc.wificity.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

final class HomeWebLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final HomeMainNewActivity1 activity;

    HomeWebLoadListener(HomeMainNewActivity1 owner) {
        this.activity = owner;
    }
    @Override
    public final void OnStart() {

    }

    @Override
    public final void OnPaserComplete(Object o) {
    }

    @Override
    public final void OnCancel() {
    }

    @Override
    public final void OnError(String message) {
        activity.showToast();
    }
}
