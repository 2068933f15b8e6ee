package com.obvalin.universitycommunity;

import com.obvalin.universitycommunity.connection.UcConnect;

/**
 * A UcConnect callback split by outcome: onSuccess with the body, onError when no answer came.
 * onUnknownHost is for callers that resolve the host themselves; UcConnect does not tell it apart
 * from other failures.
 */
public abstract class UcConnectListener implements UcConnect.ResponseCallback {

    @Override
    public final void onResult(String response) {
        if (response == null) {
            onError(new HttpResult());
        } else {
            onSuccess(response);
        }
    }

    public abstract void onSuccess(String response);

    public abstract void onError(HttpResult result);

    public abstract void onUnknownHost();
}
