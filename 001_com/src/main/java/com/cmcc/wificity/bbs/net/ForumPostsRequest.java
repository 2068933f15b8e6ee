/*
 * Loads boards together with their topics. parse reads the response's "list" array into
 * CategoryBean items. For each board, parsePosts turns its "topicList" array into PostBean entries
 * with title, author, counts, time, flags, color, admin level and image flag. Any exception during
 * parsing makes the whole result null.
 */
package com.cmcc.wificity.bbs.net;

import android.content.Context;

import com.cmcc.wificity.bbs.bean.CategoryBean;
import com.cmcc.wificity.bbs.bean.PostBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取板块及其帖子列表
 *
 */
public final class ForumPostsRequest extends RequestHelper{

    public ForumPostsRequest(Context context, String url) {
        super(context, url);
    }

    /**
     * Returns null for a null or empty array rather than an empty list.
     */
    private static List<PostBean> parsePosts(JSONArray data) {
        if (data != null && data.length() > 0) {
            List<PostBean> results = new ArrayList<PostBean>();
            for (int i = 0; i < data.length(); i++) {
                PostBean postBean = new PostBean();
                JSONObject json = data.optJSONObject(i);
                postBean.setTopicId(json.optString("topicId"));
                postBean.setTopicTitle(json.optString("topicTitle"));
                postBean.setNickname(json.optString("nickname"));
                postBean.setTopicViews(json.optString("topicViews"));
                postBean.setTopicReplies(json.optString("topicReplies"));
                // The JSON key topicTime feeds postTime, and isHighlight, isTop and isNew feed the
                // topic flag setters; every flag except isImg is kept as a string.
                postBean.setPostTime(json.optString("topicTime"));
                postBean.setTopicIsEssence(json.optString("topicIsEssence"));
                postBean.setTopicIsHighlight(json.optString("isHighlight"));
                postBean.setTopicIsTop(json.optString("isTop"));
                postBean.setTopicIsNew(json.optString("isNew"));
                postBean.setTopicCategoryId(json.optString("topicCategoryId"));
                String topicColor = json.optString("topicColor");
                // optString reports a JSON null as the text "null", which is stored as an empty
                // color instead.
                if (!"null".equals(topicColor)) {
                    postBean.setTopicColor(json.optString("topicColor"));
                } else {
                    postBean.setTopicColor("");
                }
                
                postBean.setAdmin_level(json.optString("adminLevel"));
                // optInt gives 0 when isImg is missing or not numeric.
                postBean.setIsImg(json.optInt("isImg"));
                results.add(postBean);
            }
            return results;
        }
        return null;
    }

    /**
     * Unlike the other parsers, this one catches any Exception. A non-object entry or a bad nested
     * element therefore yields null for the whole result rather than a partial list.
     */
    private List<CategoryBean> parseForums(String data) {
        List<CategoryBean> results = null;
        JSONObject json = null;
        try {
            json = new JSONObject(data);

            JSONArray list = json.optJSONArray("list");
            if (list != null && list.length() > 0) {
                results = new ArrayList<CategoryBean>();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject json2 = list.optJSONObject(i);
                    CategoryBean categoryBean = new CategoryBean();
                    categoryBean.setId(json2.optString("forumId"));
                    categoryBean.setName(json2.optString("forumName"));
                    categoryBean.setIconurl(json2.optString("forumIcon"));
                    List<PostBean> posts = parsePosts(json2.optJSONArray("topicList"));
                    // Boards without topics get no setPostbean call and keep whatever post list
                    // the bean already had.
                    if (posts != null) {
                        categoryBean.setPostbean(posts);
                    }
                    results.add(categoryBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            results = null;
        }
        return results;
    }

    @Override
    protected final List<CategoryBean> parse(String arg0) {
        return parseForums(arg0);
    }
}
