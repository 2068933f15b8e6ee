/*
 * Global mutable login state: session ticket, a logged-in flag and the current user record.
 */
package com.zentezo.xxt.config;

import com.zentezo.xxt.module.MessageRecord;

public final class AppState {
    public static String ticket;

    public static boolean loggedIn = false;
    public static MessageRecord currentUser;
}
