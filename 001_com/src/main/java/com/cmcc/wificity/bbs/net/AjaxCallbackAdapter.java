/*
 * Bridges afinal's AjaxCallBack to a RequestHelper. A failure becomes a localized message from the
 * net_error string array, passed to the helper's callback. A successful response is turned into a
 * string, re-decoded with the helper's encoding when one is set, and handed to parseInBackground.
 */
package com.cmcc.wificity.bbs.net;

import com.cmcc.wificity.R;
import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

import java.io.UnsupportedEncodingException;
import java.net.ConnectException;

import org.apache.http.client.HttpResponseException;

final class AjaxCallbackAdapter extends AjaxCallBack {

    final RequestHelper owner;

    AjaxCallbackAdapter(RequestHelper helper) {
        owner = helper;
    }

    @Override
    public final void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);

        // Nothing is reported when no callback is set. onFinish is called here only for failures,
        // because on success ParseTask calls it after parsing.
        if (t != null && owner.callback != null) {

            int index = 0;
            // index into R.array.net_error: 0 other error, 1 HTTP error, 2 connection error
            if (t instanceof HttpResponseException) {
                index = 1;
            } else if (t instanceof ConnectException) {
                index = 2;
            }
            // Without a context, neither onFailure nor onFinish reaches the callback.
            if (owner.context != null) {
                String[] messages = owner.context.getResources().getStringArray(R.array.net_error);
                owner.callback.onFailure(messages[index]);
                owner.callback.onFinish();
            }
        }
    }

    @Override
    public final void onSuccess(Object t) {
        super.onSuccess(t);

        if (t != null) {

            // 无论 get 还是 post ，返回的数据都封装成了字符串。
            String body = t.toString();
            if (owner.encoding == null) {
                owner.parseInBackground(new String(body));
            } else {
                try {
                    // Takes the string's bytes in the platform default charset and reads them back
                    // as owner.encoding. An unsupported charset only prints the trace, and then no
                    // callback method is called.
                    String decoded = new String(body.getBytes(), owner.encoding);
                    owner.parseInBackground(new String(decoded));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                
            }
        }

    }
}
