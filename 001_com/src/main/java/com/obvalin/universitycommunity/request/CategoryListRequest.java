/*
 * Turns a JSON array of entries into CategoryObject items, each with an optional path and content
 * and, when a linkUrl object is present, a TopicObject built from it. Its parseData fills
 * response.items and notifies no listener itself.
 */
package com.obvalin.universitycommunity.request;

import com.obvalin.universitycommunity.model.CategoryObject;
import com.obvalin.universitycommunity.model.ForumObject;
import com.obvalin.universitycommunity.model.TopicObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * UI页面需要获取所有有效板块列表
 */
public final class CategoryListRequest extends BaseRequest
{
    /**
     * 无参
     */
    public CategoryListRequest()
    {
    }

    @Override
    public void parseData(String source)
    {
        // The list is created before parsing, so after a call items is never null even when the
        // source cannot be parsed.
        response.items = new ArrayList<>();
        try
        {
            JSONArray jsonArray = new JSONArray(source);
            // Items keep the array order, one CategoryObject per element.
            for (int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                CategoryObject object = new CategoryObject();
                if (jsonObject.has("path"))
                {
                    object.path = jsonObject.getString("path");
                }
                if (jsonObject.has("content"))
                {
                    object.content = jsonObject.getString("content");
                }
                // A missing linkUrl leaves topicObj unset on that entry; the entry is added either
                // way.
                if (jsonObject.has("linkUrl"))
                {
                    TopicObject topicObject = new TopicObject();
                    JSONObject linkUrl = jsonObject.getJSONObject("linkUrl");
                    if (linkUrl.has("topicId"))
                    {
                        // Topic fields are copied only when their key exists, leaving the others
                        // at the TopicObject defaults.
                        topicObject.id = linkUrl.getString("topicId");
                    }
                    if (linkUrl.has("userId"))
                    {
                        topicObject.authorId = linkUrl.getString("userId");
                    }
                    if (linkUrl.has("topicTitle"))
                    {
                        topicObject.title = linkUrl.getString("topicTitle");
                    }

                    if (linkUrl.has("createTime"))
                    {
                        topicObject.time = linkUrl.getString("createTime");
                    }
                    
                    // When both times are present createTime2 is read last and wins.
                    if (linkUrl.has("createTime2"))
                    {
                        topicObject.time = linkUrl.getString("createTime2");
                    }
                    

                    if (linkUrl.has("creator"))
                    {
                        // The author and the counts get display prefixes here, for example
                        // topicViews 12 becomes 阅读：12.
                        topicObject.author = "作者：" + linkUrl.getString("creator");
                    }

                    if (linkUrl.has("topicViews"))
                    {
                        topicObject.read = "阅读：" + linkUrl.getString("topicViews");
                    }

                    if (linkUrl.has("topicReplies"))
                    {
                        topicObject.comment = "评论：" + linkUrl.getString("topicReplies");
                    }

                    if (linkUrl.has("status"))
                    {
                        topicObject.status = linkUrl.getString("status");
                    }
                    if (linkUrl.has("totalCount"))
                    {
                        topicObject.totalCount = linkUrl.getString("totalCount");
                    }
                    if (linkUrl.has("topicText"))
                    {
                        topicObject.topicText = linkUrl.getString("topicText");
                    }

                    if (linkUrl.has("tagImage"))
                    {
                        topicObject.tagImage = linkUrl.getString("tagImage");
                    }
                    // A ForumObject is built only when forumId is present; forumName on its own is
                    // ignored.
                    if (linkUrl.has("forumId"))
                    {
                        ForumObject forumobj = new ForumObject();
                        forumobj.forumId = linkUrl.getString("forumId");
                        if (linkUrl.has("forumName"))
                        {
                            forumobj.forumName = linkUrl.getString("forumName");
                        }
                        topicObject.forumObj = forumobj;
                    }
                    object.topicObj = topicObject;
                }
                response.items.add(object);
            }
        }
        catch (JSONException e)
        {
            // A JSONException stops the loop and keeps entries already added; for three entries
            // where the second has a linkUrl that is not an object, items ends with just the
            // first.
            e.printStackTrace();
        }
    }
}
