package com.obvalin.universitycommunity;

import com.obvalin.universitycommunity.model.CategoryObject;
import com.obvalin.universitycommunity.model.ForumObject;
import com.obvalin.universitycommunity.model.ResponseData;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.model.TopicObject;
import com.obvalin.universitycommunity.request.ForumListRequest;
import com.obvalin.universitycommunity.request.TopicListParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the "data" of a dispatcher answer for TopicListFragment. A key whose value is a list (or a
 * data that is itself a list)
 * ("forums", "topicList", "indexImages") gives its items as forum, topic or picture objects; other
 * keys give one node whose listData holds the data's values as text nodes, the asked keys first and
 * then the remaining ones in the answer's order; an answer without any asked key gives no item.
 */
final class JsonResultParser {

    private JSONObject data;

    /** The data when the answer gives a list itself: the list of the asked key. */
    private JSONArray dataList;

    /** Throws JSONException for a body that is not a JSON object. */
    void Parse(String response) throws JSONException {
        JSONObject root = new JSONObject(response);
        Object value = root.opt("data");
        if (value instanceof String) {
            value = new JSONObject((String) value);
        }
        data = value instanceof JSONObject ? (JSONObject) value : new JSONObject();
        dataList = value instanceof JSONArray ? (JSONArray) value : null;
    }

    ArrayList<ResponseData> listValuesForKeys(List<String> keys) throws JSONException {
        ArrayList<ResponseData> result = new ArrayList<ResponseData>();
        JSONArray array = keys.isEmpty() ? null : data.has(keys.get(0)) ? data.optJSONArray(keys.get(0)) : dataList;
        if (array != null) {
            String key = keys.get(0);
            if ("forums".equals(key)) {
                ForumListRequest request = new ForumListRequest();
                request.response = new ResultPage();
                request.parseData(array.toString());
                result.addAll(request.response.items);
            } else if ("indexImages".equals(key)) {
                for (int i = 0; i < array.length(); i++) {
                    result.add(category(array.getJSONObject(i)));
                }
            } else {
                TopicListParser parser = new TopicListParser();
                parser.response = new ResultPage();
                parser.parseData(new JSONObject().put("resultList", array).toString());
                result.addAll(parser.response.items);
            }
            return result;
        }
        boolean asked = false;
        for (String key : keys) {
            asked |= data.has(key);
        }
        if (!asked) {
            return result;
        }
        ResponseData node = new ResponseData();
        node.listData = new ArrayList<ResponseData>();
        for (String key : keys) {
            node.listData.add(text(data.has(key) ? data.getString(key) : ""));
        }
        Iterator<String> names = data.keys();
        while (names.hasNext()) {
            String name = names.next();
            if (!keys.contains(name)) {
                node.listData.add(text(data.getString(name)));
            }
        }
        result.add(node);
        return result;
    }

    private static ResponseData text(String value) {
        ResponseData node = new ResponseData();
        node.data = value;
        return node;
    }

    /** A picture of the index pager: its image path, caption and the topic (with its forum) it opens. */
    private static CategoryObject category(JSONObject item) {
        CategoryObject category = new CategoryObject();
        category.path = item.optString("path", null);
        category.content = item.optString("content", null);
        if (item.has("topicId")) {
            category.topicObj = new TopicObject();
            category.topicObj.id = item.optString("topicId");
            category.topicObj.title = category.content;
            category.topicObj.forumObj = new ForumObject();
            category.topicObj.forumObj.forumId = item.optString("forumId", null);
            category.topicObj.forumObj.forumName = item.optString("forumName", null);
        }
        return category;
    }
}
