/*
 * Builds a BaseRequest that holds a UcConnect response callback and a SessionManager. The
 * SessionManager comes from SessionManager.getInstance with the Context passed to the constructor.
 * The callback field is public, so callers can read or replace it after construction.
 */
package com.obvalin.universitycommunity.request;

import android.content.Context;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.util.SessionManager;

/**
 * 缓存请求
 */
public final class CacheAwareCallbackRequest extends BaseRequest {

    // 请求回调接口
    public UcConnect.ResponseCallback callback = null;
    
    // 缓存辅助类
    private SessionManager cacheHelper;

    public CacheAwareCallbackRequest(UcConnect.ResponseCallback callback, final Context context) {
        this.callback = callback;
        this.cacheHelper = SessionManager.getInstance(context);
    }

    @Override
    public final void parseData(final String strContent) {
    
    }

}
