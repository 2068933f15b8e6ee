/*
 * Single callback reporting whether a network connection is currently available.
 */
package com.cmcc.wificity.core.views;

public  interface NetworkStateListener {

    public void onNetworkStateChange(boolean hasNetwork);
}
