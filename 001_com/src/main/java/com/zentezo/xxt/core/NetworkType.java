/*
 * Classifies the device's current connection as an integer code, using the ConnectivityManager
 * obtained from a Context. The Context is stored in a static field by the constructor, so one
 * NetworkType must be created before the static getNetworkType can see any network.
 */
package com.zentezo.xxt.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

public final class NetworkType {
    /**
     * This field is shared by all instances, and each new instance overwrites it. While it is
     * null, getNetworkType returns -1.
     */
    private static Context appContext = null;

    public NetworkType(Context context) {
        appContext = context;
    }

    // -1: no connection, 0: other, 1: mobile via cmwap, 2: other mobile, 3: wifi
    public static int getNetworkType() {
        Uri PREFERRED_APN_URI = Uri.parse("content://telephony/carriers/preferapn");
        int netType;
        ConnectivityManager connectivityManager = null;
        if (appContext != null) {
            connectivityManager = (ConnectivityManager) appContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        if (connectivityManager == null) {
            netType = -1;
        }
        else if (connectivityManager.getActiveNetworkInfo() == null) {
            netType = -1;
        }
        else if (connectivityManager.getActiveNetworkInfo().isConnected()) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = 3;
            }
            else if (nType == ConnectivityManager.TYPE_MOBILE) {
                String extraInfo = networkInfo.getExtraInfo();
                // For a mobile connection, extraInfo carries the access point name. "CMWAP" or
                // "cmwap:GSM" (matched ignoring case) gives 1; any other value, including null,
                // gives 2.
                if (extraInfo != null && (extraInfo.equalsIgnoreCase("cmwap")
                        || extraInfo.equalsIgnoreCase("cmwap:gsm"))) {
                    netType = 1;
                }
                else {
                    netType = 2;
                }
            }
            else {
                netType = 0;
            }
        }
        else {
            // There is an active network, but it is not connected yet, so this reports -1, the
            // same code as no network.
            return -1;
        }
        return netType;
    }
}
