/*
 * HTTP callback bound to one NewAdRequest. On failure it tells the request's listener only when a
 * Throwable is present and a listener is set. On success it turns the reply into a String and
 * hands it to startParse, passing the text through the request's charset when one is set.
 */
package com.cmcc.wificity.newad;

import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

import java.io.UnsupportedEncodingException;

final class AdCallBack extends AjaxCallBack {
    final NewAdRequest owner;
    AdCallBack(NewAdRequest owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
        if (t != null && owner.listener != null) {
            owner.listener.onFailure();
        }
    }

    @Override
    public final void onSuccess(Object t) {
        super.onSuccess(t);
        if (t != null) {
            String result = t.toString();
            if (owner.charset == null) {
                owner.startParse(new String(result));
            } else {
                try {
                    owner.startParse(new String(result.getBytes(owner.charset), owner.charset));
                }
                catch (UnsupportedEncodingException e) {
                    // If the charset name is unsupported, the reply is dropped: nothing is parsed
                    // and no listener is called.
                    e.printStackTrace();
                }
            }
        }
    }
}
