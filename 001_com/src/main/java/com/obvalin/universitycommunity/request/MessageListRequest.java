/*
 * Fetches a page of received messages: loadPage builds the request envelope by hand and posts it
 * asynchronously, handing the raw reply to the callback given at construction, while parseData
 * turns the data text into MessageObject items and records the total. totalCount is shared state,
 * reset by each loadPage and set again by parseData.
 */
package com.obvalin.universitycommunity.request;

import android.content.Context;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.MessageObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取我收到的消息
 * 
 * 
 */
public final class MessageListRequest extends BaseRequest
{
    /** 消息总数 */
    public int     totalCount = 0;

    /**
     * Receives the raw reply for every loadPage call, including a null when the envelope cannot be
     * built.
     */
    private UcConnect.ResponseCallback handler;

    public MessageListRequest(UcConnect.ResponseCallback handler)
    {
        this.handler = handler;
    }

    public void loadPage(Context context, String userId, int pageIndex, int pageNum)
    {
        // Reset first so a reply lacking totalSize reports 0 instead of the previous page's count.
        totalCount = 0;
        JSONObject param = null;
        try
        {
            param = new JSONObject();
            param.put("userId", userId);
            // Numbers are sent as strings; for userId u1, pageIndex 2 and pageNum 10 the param is
            // {"userId":"u1","pageIndex":"2","pageSize":"10"}.
            param.put("pageIndex", pageIndex + "");
            param.put("pageSize", pageNum + "");

            JSONObject json = new JSONObject();
            json.put("method", "queryUserMListById");
            json.put("appCode", "CAMPUS");
            json.put("param", param);
            Map<String, String> postParam = new HashMap<String, String>();
            // The whole envelope, with method queryUserMListById, appCode CAMPUS and the param
            // object, goes as one form field named mobileBean.
            postParam.put("mobileBean", json.toString());

            UcConnect connect = new UcConnect();
            connect.requestAsync(context, "http://203.0.113.1:8010/campus/dispatch.rpc", postParam, null,
                    UcConnect.HttpMethod.POST, handler);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            // On a JSON build failure the handler still hears back, with null.
            handler.onResult(null);
        }
    }

    @Override
    public void parseData(String source)
    {
        response.items = new ArrayList<>();
        JSONObject jsonObject;
        try
        {
            jsonObject = new JSONObject(source);
            if (jsonObject.has("totalSize"))
            {
                // getInt throws when the value cannot be read as a number, which also skips the
                // message list.
                totalCount = jsonObject.getInt("totalSize");
            }
            if (jsonObject.has("resultList"))
            {
                String resultList = jsonObject.getString("resultList");

                // resultList is taken as text and parsed again; if that text is not a JSON array,
                // parsing stops and items stays empty.
                JSONArray jsonArray = new JSONArray(resultList);
                for (int i = 0; i < jsonArray.length(); i++)
                {
                    JSONObject object = jsonArray.getJSONObject(i);
                    MessageObject messageObject = new MessageObject();
                    if (object.has("messageId"))
                    {
                        messageObject.messageId = object.getString("messageId");
                    }
                    if (object.has("messageContent"))
                    {
                        messageObject.messageContent = object.getString("messageContent");
                    }
                    if (object.has("createTimeStr"))
                    {
                        messageObject.createtime = object.getString("createTimeStr");
                    }
                    if (object.has("source"))
                    {
                        messageObject.source = object.getString("source");
                    }
                    if (object.has("sourceId"))
                    {
                        messageObject.sourceId = object.getString("sourceId");
                    }
                    if (object.has("userId"))
                    {
                        messageObject.userId = object.getString("userId");
                    }
                    if (object.has("postId"))
                    {
                        messageObject.postId = object.getString("postId");
                    }
                    if (object.has("status"))
                    {
                        messageObject.status = object.getString("status");
                    }

                    // Each element becomes one message in array order; absent keys leave fields
                    // unset, and createTimeStr fills createtime.
                    response.items.add(messageObject);
                }
            }
        }
        catch (JSONException e)
        {
            // A JSONException keeps the messages already added; no listener is called here.
            e.printStackTrace();
        }
    }
}
