/*
 * Positive-button handler for the store return-report dialog. It opens the dialer through
 * ACTION_DIAL with a tel: URI for the stored phone, reaching the adapter's context through
 * callback and its refund listener.
 */
package com.cmcc.wificity.sjgo.mine.order;

import android.content.DialogInterface;
import android.net.Uri;

import com.pelvirex.plugin.ProxyActivity;

final class StoreDialClickListener implements DialogInterface.OnClickListener
{
    final StoreServicePhoneCallback callback;
    private final String phone;

    StoreDialClickListener(StoreServicePhoneCallback orderservicephonecallback, String phone)
    {
        callback = orderservicephonecallback;
        this.phone = phone;
    }

    public final void onClick(DialogInterface dialoginterface, int j){
        Uri uri =	Uri.parse("tel:"+phone);
        android.content.Intent intent =	new android.content.Intent("android.intent.action.DIAL", uri);
        ProxyActivity.getRemoteActivity2(callback.storeListener.adapter.context).startActivity(intent);

    }
}
