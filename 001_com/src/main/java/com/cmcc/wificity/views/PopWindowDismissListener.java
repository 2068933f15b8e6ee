/*
 * Relays the popup window's dismiss event to the pop window's own dismiss listener, if one is set.
 */
package com.cmcc.wificity.views;

import android.widget.PopupWindow;

final class PopWindowDismissListener implements PopupWindow.OnDismissListener {
    final PopWindowShow popWindow;

    PopWindowDismissListener(PopWindowShow popWindowShow) {
        popWindow = popWindowShow;
    }

    @Override
    public final void onDismiss() {
        // When no listener is set, dismissal is silently ignored.
        if (popWindow.dismissPopListener != null) {
            popWindow.dismissPopListener.onDismiss();
        }
    }
}
