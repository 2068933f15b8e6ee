/*
 * Parses a raw poster-list response string and reports the outcome to NewStuMainActivity's handler
 * as a message code. A "200" status sends the items as code 1 or 2, chosen by the request type
 * given at construction. Any other status sends the whole ResultPage as code 3. A null result or a
 * missing status sends the empty code 4.
 */
package com.obvalin.universitycommunity;

import android.os.Message;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.request.PosterListRequest;

final class MainResponseCallback implements UcConnect.ResponseCallback {
    final NewStuMainActivity activity;
    private final String requestType;

    MainResponseCallback(NewStuMainActivity newstumainactivity, String s) {
        this.activity = newstumainactivity;
        this.requestType = s;
    }

    public final void onResult(String s) {
        System.out.println("接口数据:" + s);
        PosterListRequest posterlistrequest = new PosterListRequest();
        posterlistrequest.parseResponse(s);
        ResultPage resultpage = posterlistrequest.response;
        Message message;
        if (resultpage == null) {
            activity.handler.sendEmptyMessage(4);
        } else if (resultpage.firstText != null && resultpage.firstText.equals("200")) {
            message = new Message();
            // For a request type other than "1" or "2", what stays 0, a code that MainHandler's
            // switch has no case for.
            if ("1".equals(this.requestType))
                message.what = 1;
            else if ("2".equals(this.requestType))
                message.what = 2;
            message.obj = resultpage.items;
            activity.handler.sendMessage(message);
        } else if (resultpage.firstText != null) {
            message = new Message();
            message.what = 3;
            message.obj = resultpage;
            activity.handler.sendMessage(message);
        } else {
            activity.handler.sendEmptyMessage(4);
        }

    }
}
