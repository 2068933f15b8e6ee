/*
 * Pairs a BaseRequest with a public response callback, set in the constructor, and a public
 * SessionManager field. The constructor does not assign that field, so it stays null until a
 * caller sets it.
 */
package com.obvalin.universitycommunity.request;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.util.SessionManager;

public final class CacheRequest extends BaseRequest {

    public UcConnect.ResponseCallback callback = null;
    public SessionManager cacheHelper;
    public CacheRequest(UcConnect.ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void parseData(final String strContent) {
    
    }

}
