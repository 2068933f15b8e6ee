/*
 * Carries a UcConnect response callback, set in the constructor and public to callers, along with
 * the BaseRequest behaviour it inherits.
 */
package com.obvalin.universitycommunity.request;

import com.obvalin.universitycommunity.connection.UcConnect;

public final class CallbackRequest extends BaseRequest {

    public UcConnect.ResponseCallback callback = null;
    
    
    public CallbackRequest(UcConnect.ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void parseData(final String strContent) {
    
    }

}
