/*
 * Maps a JSON array of forum records onto ForumObject items in response.items, one per element and
 * in array order. Only keys that are present are copied, all as strings; parseData calls no
 * listener.
 */
package com.obvalin.universitycommunity.request;

import com.obvalin.universitycommunity.model.ForumObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模块列表请求类
 */
public final class ForumListRequest extends BaseRequest
{
    /**
     * 无参
     */
    public ForumListRequest()
    {
    }

    @Override
    public void parseData(String source)
    {
        // Created before parsing, so a failed parse leaves an empty or partial list rather than an
        // older one.
        response.items = new ArrayList<>();
        try
        {
            JSONArray jsonArray = new JSONArray(source);
            for (int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ForumObject object = new ForumObject();
                // Each field is optional; for [{"forumId":"3","forumName":"News"}] one ForumObject
                // results with those two fields set and the rest unset.
                if (jsonObject.has("forumId"))
                {
                    object.forumId = jsonObject.getString("forumId");
                }
                if (jsonObject.has("forumName"))
                {
                    object.forumName = jsonObject.getString("forumName");
                }
                if (jsonObject.has("forumDesc"))
                {
                    object.forumDesc = jsonObject.getString("forumDesc");
                }
                if (jsonObject.has("forumOrder"))
                {
                    object.forumOrder = jsonObject.getString("forumOrder");
                }

                if (jsonObject.has("createTime"))
                {
                    object.createTime = jsonObject.getString("createTime");
                }
                if (jsonObject.has("creator"))
                {
                    object.creator = jsonObject.getString("creator");
                }
                if (jsonObject.has("modifyTime"))
                {
                    object.modifyTime = jsonObject.getString("modifyTime");
                }
                if (jsonObject.has("modifier"))
                {
                    object.modifier = jsonObject.getString("modifier");
                }
                if (jsonObject.has("version"))
                {
                    object.version = jsonObject.getString("version");
                }
                // Every element becomes an item even if it has none of these keys.
                response.items.add(object);
            }
        }
        catch (JSONException e)
        {
            // A JSONException ends the loop; records parsed before it stay in the list and the
            // failing one is dropped.
            e.printStackTrace();
        }
    }
}
