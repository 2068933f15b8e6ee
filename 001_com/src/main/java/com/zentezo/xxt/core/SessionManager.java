/*
 * Lazily created singleton that holds the current listener, user and ticket for the session.
 * setListener tells an OnSelectListener the shared static listenerType straight away.
 * removeListener clears the listener only for the exact object that was set.
 */
package com.zentezo.xxt.core;

import android.content.Context;

import com.zentezo.xxt.listener.base.BaseListener;
import com.zentezo.xxt.listener.base.OnSelectListener;
import com.zentezo.xxt.module.MessageRecord;

public final class SessionManager {
    private BaseListener listener;
    private MessageRecord user;
    private String ticket;
    private Context context;

    public String statusText = "";

    public static int listenerType = 0;

    private static SessionManager instance;

    private SessionManager(Context context) {
        this.context = context;
    }

    /**
     * Only the Context from the first call is stored. Later calls return the same instance and
     * ignore their argument.
     */
    public static SessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SessionManager(context);
        }
        return instance;
    }

    public final String getTicket() {
        return this.ticket;
    }

    /**
     * This replaces any previous listener. An OnSelectListener is notified at once with
     * listenerType, which starts at 0.
     */
    public final void setListener(BaseListener listener) {
        this.listener = listener;
        if (this.listener != null && this.listener instanceof OnSelectListener) {
            ((OnSelectListener) this.listener).onSelected(listenerType);
        }
    }

    public final void setUser(MessageRecord user) {
        this.user = user;
    }

    public final void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public final MessageRecord getUser() {
        return user;
    }

    public final void removeListener(BaseListener listener) {
        // The comparison is by identity, so removing a listener that has already been replaced
        // leaves the newer one in place.
        if (this.listener == listener) {
            this.listener = null;
        }
    }
}
