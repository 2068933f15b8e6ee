package com.cmcc.wificity.bbs.request;

import android.content.Context;

import com.cmcc.wificity.bbs.net.RequestHelper;

/**
 * 广告日志上报：应答原样交给回调
 */
public final class AdLogRequest extends RequestHelper<String> {

    public AdLogRequest(Context context, String url) {
        super(context, url);
    }

    @Override
    protected final String parse(String data) {
        return data;
    }
}
