/*
 * Listener with two no-argument callbacks, onSdConnect and onSdEject, one per event.
 */
package com.obvirio.epaper.core;

public interface IUsbListener {
   
    public void onSdConnect();

    public void onSdEject();
}
