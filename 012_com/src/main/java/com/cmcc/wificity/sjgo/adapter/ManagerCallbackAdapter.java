/*
 * Receives the lifecycle callbacks of the ad logging request started by AdClickListener. Each
 * callback has an empty body, so start, completion, errors and cancellation do not affect the tap.
 */
package com.cmcc.wificity.sjgo.adapter;

import com.cylalix.afinal.listener.ManagerListener;

final class ManagerCallbackAdapter implements ManagerListener {
    final AdClickListener clickListener;

    ManagerCallbackAdapter(AdClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void OnCancel() {

    }

    @Override
    public void OnError(String msg) {

    }

    @Override
    public void OnPaserComplete(Object bean) {

    }

    @Override
    public void OnStart() {

    }

}
