/*
 * Turns a JSON response into a PostStatus. The top-level object's result value is read as text and
 * parsed again as an object, its paging strings are copied, and each element of its data array
 * becomes a PostStatusBean. The parse override passes the raw response to this routine and returns
 * its result, which is null after any JSON error.
 */
package com.cmcc.wificity.bbs.net;

import android.content.Context;

import com.cmcc.wificity.bbs.bean.PostStatus;
import com.cmcc.wificity.bbs.bean.PostStatusBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PostStatusParser extends RequestHelper {
    public PostStatusParser(Context context, String url) {
        super(context, url);
    }

    // **********************工具方法*********************************

    /**
     * 解析通知信息
     */
    private static PostStatus parsePostStatus(String jsonData) {
        // Starts null so that a failure before construction returns null.
        PostStatus postStatus = null;
        try {
            JSONObject json = new JSONObject(jsonData);
            // optString turns a nested object into its JSON text and leaves a string as it is, so
            // result is accepted either as an object or as a JSON-encoded string, while a missing
            // result gives an empty string that makes this constructor throw.
            JSONObject optJSONObject = new JSONObject(json.optString("result"));
            postStatus = new PostStatus();
            postStatus.setPage(optJSONObject.optString("page"));
            postStatus.setPageSize(optJSONObject.optString("pageSize"));
            postStatus.setTotalPage(optJSONObject.optString("totalPage"));
            postStatus.setTotalRecord(optJSONObject.optString("totalRecord"));
            JSONArray optJSONArray = optJSONObject.optJSONArray("data");
            // A missing or empty data array leaves statuslist null instead of an empty list; for
            // example, data of [] skips this whole block.
            if (optJSONArray != null && optJSONArray.length() > 0) {
                List<PostStatusBean> list = new ArrayList<PostStatusBean>();
                for (int i = 0; i < optJSONArray.length(); i++) {
                    JSONObject optObject = optJSONArray.optJSONObject(i);
                    PostStatusBean postStatus2 = new PostStatusBean();
                    postStatus2.setForumName(optObject.optString("forumName"));
                    postStatus2.setNickname(optObject.optString("nickname"));
                    postStatus2.setNum(optObject.optString("num"));
                    postStatus2.setOperateId(optObject.optString("operateId"));
                    postStatus2.setOperateTime(optObject.optString("operateTime"));
                    postStatus2.setPostId(optObject.optString("postId"));
                    postStatus2.setTopicId(optObject.optString("topicId"));
                    postStatus2.setTopicTitle(optObject.optString("topicTitle"));
                    // Key casing differs from the field names here: userId fills userid and isRead
                    // fills isread.
                    postStatus2.setUserid(optObject.optString("userId"));
                    postStatus2.setTopicCategoryId(optObject.optString("topicCategoryId"));
                    postStatus2.setIsread(optObject.optString("isRead"));
                    list.add(postStatus2);
                }
                postStatus.setStatuslist(list);
            }
        } catch (JSONException e) {
            // Reset to null so a half-filled PostStatus is never returned after a parse error.
            postStatus = null;
            e.printStackTrace();
        }
        return postStatus;
    }

    @Override
    protected Object parse(String result) {
        return parsePostStatus(result);
    }
}
