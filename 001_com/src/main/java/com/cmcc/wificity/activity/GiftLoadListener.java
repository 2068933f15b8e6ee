/*
 * Receives the parsed gift state, stores it on HomeMainNewActivity1 and starts the gift timer when
 * the gift can be shown. Load errors show a toast.
 */
package com.cmcc.wificity.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.smartbus.bean.GiftState;

final class GiftLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final HomeMainNewActivity1 activity;

    GiftLoadListener(HomeMainNewActivity1 owner) {
        this.activity = owner;
    }
    @Override
    public final void OnStart() {

    }

    @Override
    public final void OnPaserComplete(Object o) {
        GiftState giftState = (GiftState) o;
        // The result is stored even when null, which replaces any earlier gift state.
        activity.giftState = giftState;
        // The timer starts only when there is a state, the gift window is not yet shown and
        // giftReady is set.
        if (giftState != null && !activity.cityDialogShown && activity.giftReady) {
            activity.startGiftTimer();
        }
    }

    @Override
    public final void OnCancel() {

    }

    @Override
    public final void OnError(String message) {
        activity.showToast();
    }
}
