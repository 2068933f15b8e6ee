/*
 * Integer codes for message types: MSG_DEFAULT is 0, the network and preference cases run from 1
 * to 7, and MSG_NOT_REQUIRED_HANDLE is -1. Each value must stay distinct because they are compared
 * as plain ints.
 */
package com.obvirio.epaper.core;

public class MessageType {

    /**
     * Default types.
     */
    public static final int MSG_DEFAULT = 0;

    public static final int MSG_MALFORMED_URL = 1;

    public static final int MSG_NETWORK_UNAVAILABLE = 2;

    public static final int MSG_NETWORK_CONNECTED_FAIL = 3;

    public static final int MSG_NETWORK_UNKNOWN_HOST = 4;

    public static final int MSG_NETWORK_TIME_OUT = 5;

    public static final int MSG_PREFS_NETWORK_SWITCHER_CLOSED = 6;

    public static final int MSG_PREFS_WIFI_ONLY_UNAVAILABLE = 7;

    public static final int MSG_NOT_REQUIRED_HANDLE = -1;
}
