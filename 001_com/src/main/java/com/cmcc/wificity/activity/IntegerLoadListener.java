/*
 * Takes the unread-count text from a web load, stores it in HomeSetActivity's unreadCount and
 * refreshes the message badge.
 */
package com.cmcc.wificity.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

final class IntegerLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final HomeSetActivity activity;

    IntegerLoadListener(HomeSetActivity homesetactivity) {
        activity = homesetactivity;
    }

    public final void OnStart() {
    }

    /**
     * On error the badge is redrawn with the unread count the activity already holds.
     */
    public final void OnError(String s) {
        activity.refreshMessageBadge(activity);
    }

    public final void OnPaserComplete(Object obj) {
        String unreadText = (String) obj;
        // Null or empty text keeps the old count. Non-numeric text makes parseInt throw before the
        // badge refresh runs.
        if (unreadText != null && !unreadText.equals(""))
            activity.unreadCount = Integer.parseInt(unreadText);
        activity.refreshMessageBadge(activity);
    }

    public final void OnCancel() {
    }
}
