/*
 * Parses a raw search reply with TopicListParser and passes the outcome to the activity's
 * messageHandler as message 1, 2 or 3, so that the list updates run on the handler's thread.
 */
package com.obvalin.universitycommunity;

import android.os.Message;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.request.TopicListParser;

final class TopicSearchResponseListener implements UcConnect.UcConnectListener {

    final TopicSearchActivity activity;

    TopicSearchResponseListener(TopicSearchActivity topicSearchActivity) {
        activity = topicSearchActivity;
    }

    @Override
    public final void onResult(String result) {
        System.out.println((new StringBuilder()).append("\u63A5\u53E3\u6570\u636E:").append(result).toString());
        TopicListParser topicListParser = new TopicListParser();
        topicListParser.parseResponse(result);
        ResultPage response = topicListParser.response;
        // A null parse result and a non-"200" reply without secondText both map to message 3.
        if (response == null) {
            activity.messageHandler.sendEmptyMessage(3);
        } else if (response.firstText != null && response.firstText.equals("200")) {
            // retryCount is set before the message is sent, so the handler already has the new
            // value when it chooses between the load-more and no-more footers.
            activity.retryCount = response.pageNo;
            Message message = new Message();
            message.what = 1;
            // Message 1 carries only the item list, while message 2 carries the whole page so the
            // handler can read its secondText.
            message.obj = response.items;
            activity.messageHandler.sendMessage(message);
        } else if (response.secondText != null) {
            Message message = new Message();
            message.what = 2;
            message.obj = response;
            activity.messageHandler.sendMessage(message);
        } else {
            activity.messageHandler.sendEmptyMessage(3);
        }
    }
}
