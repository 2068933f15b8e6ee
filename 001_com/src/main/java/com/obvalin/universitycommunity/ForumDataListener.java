/*
 * Parses the forum-list reply with a new ForumListRequest and reports the outcome to the
 * fragment's handler as messages instead of touching views. what=1 carries the item list on
 * success. what=2 carries the whole ResultPage when the server sent another code. what=3, an empty
 * message, means nothing could be parsed or no code was present.
 */
package com.obvalin.universitycommunity;

import android.os.Message;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.request.ForumListRequest;
import com.obvalin.universitycommunity.util.CacheUtil;

final class ForumDataListener implements UcConnect.ResponseCallback {
    final CampusBBSFragment fragment;

    ForumDataListener(CampusBBSFragment campusbbsfragment)
    {
        this.fragment = campusbbsfragment;
    }

    @Override
    public final void onResult(String result)
    {
        // Logs the raw reply before parsing, so it is logged even when parsing fails.
        DebugLogger.logInfo(getClass().getSimpleName(), (new StringBuilder("\u63A5\u53E3\u8FD4\u56DE\u7684\u6570\u636E\uFF1A")).append(result).toString());
        ForumListRequest request = new ForumListRequest();
        request.parseResponse(result);
        ResultPage responseObject = request.response;
        if(responseObject == null)
        {
            fragment.handler.sendEmptyMessage(3);
        } else
        {
            if(responseObject.firstText != null && responseObject.firstText.equals("200"))
            {
                // The cache is written under key "4" only when items is non-empty, so an empty
                // reply leaves whatever was cached before in place.
                if(responseObject.items != null && responseObject.items.size() > 0)
                {
                    CacheUtil.saveCache(fragment.context, "4", result);
                }
                
                // Sent even when items is empty or null, so the handler's what=1 case receives
                // whatever list the parse produced.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = responseObject.items;
                fragment.handler.sendMessage(msg);
                return;
            }
            // A result with a code other than "200" passes the whole ResultPage, so the handler
            // can read the server's message from it.
            if(responseObject.firstText != null)
            {
                Message msg = new Message();
                msg.what = 2;
                msg.obj = responseObject;
                fragment.handler.sendMessage(msg);
                return;
            } else
            {
                fragment.handler.sendEmptyMessage(3);
                return;
            }
        }
    }
}
