package com.cmcc.wificity.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

final class IntegerLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final HomeSetActivity activity;

    IntegerLoadListener(HomeSetActivity homesetactivity) {
        activity = homesetactivity;
    }

    public final void OnStart() {
    }

    public final void OnError(String s) {
        activity.refreshMessageBadge(activity);
    }

    public final void OnPaserComplete(Object obj) {
        String s = (String) obj;
        if (s != null && !s.equals(""))
            activity.unreadCount = Integer.parseInt(s);
        activity.refreshMessageBadge(activity);
    }

    public final void OnCancel() {
    }
}
