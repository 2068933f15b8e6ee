/*
 * Positive-button handler for the order return-report dialog. It starts an ACTION_DIAL intent with
 * a tel: URI built from the stored phone, which opens the dialer with the number filled in rather
 * than placing the call.
 */
package com.cmcc.wificity.sjgo.mine;

import android.content.DialogInterface;
import android.net.Uri;

import com.pelvirex.plugin.ProxyActivity;

final class ServicePhoneDialClickListener	implements DialogInterface.OnClickListener
{
    final OrderServicePhoneCallback callback;
    private final String phone;

    ServicePhoneDialClickListener(OrderServicePhoneCallback orderservicephonecallback, String servicePhone)
    {
        callback = orderservicephonecallback;
        phone = servicePhone;
    }

    public final void onClick(DialogInterface dialoginterface, int j){
        Uri uri =	Uri.parse("tel:"+phone);
        android.content.Intent intent =	new android.content.Intent("android.intent.action.DIAL", uri);
        ProxyActivity.getRemoteActivity2(callback.activity.getActivity()).startActivity(intent);

    }
}
