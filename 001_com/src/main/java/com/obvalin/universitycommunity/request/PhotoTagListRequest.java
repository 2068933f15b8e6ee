/*
 * Requests the list of photo tags and parses the reply into TagModel items. fetchPhotoTags posts a
 * MobileRequest for method showPhotoTag asynchronously and passes the raw reply straight to the
 * caller's callback. parseData expects the reply to be a top-level JSON array of objects that
 * carry tagid and tagname.
 */
package com.obvalin.universitycommunity.request;

import android.content.Context;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.MobileRequest;
import com.obvalin.universitycommunity.model.TagModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取照片标签
 */
public final class PhotoTagListRequest extends BaseRequest {

    private UcConnect.ResponseCallback callback = null;

    public int resultCode = 0;

    public PhotoTagListRequest(UcConnect.ResponseCallback callback) {
        this.callback = callback;
    }

    public final void fetchPhotoTags(Context context) {
        resultCode = 0;
        try {
            MobileRequest requestParams = new MobileRequest("showPhotoTag");
            UcConnect postConnect = new UcConnect();
            postConnect.requestAsync(context, "http://203.0.113.10:8010/campus/dispatch.rpc",
                                     requestParams.toMap(), null, UcConnect.HttpMethod.POST,
                                     callback);
        } catch (Exception e) {
            e.printStackTrace();
            // Exception is caught, not just JSONException, so any failure while building or
            // sending the request calls back with null.
            callback.onResult(null);
        }
    }

    @Override
    public final void parseData(String strContent) {
        // Starts empty, so a reply that is not a JSON array leaves an empty list.
        response.items = new ArrayList<>();

        try {
            // The whole reply must be an array; a JSON object here throws and no tags are added.
            JSONArray jsonArr = new JSONArray(strContent);
            for (int i = 0; i < jsonArr.length(); i++) {

                JSONObject jsonObj = jsonArr.getJSONObject(i);

                TagModel tag = new TagModel();

                // A key missing from an entry leaves that TagModel field at its default, and the
                // tag is still added.
                if (jsonObj.has("tagid")) {
                    tag.tagId = jsonObj.getString("tagid");
                }
                if (jsonObj.has("tagname")) {
                    tag.tagName = jsonObj.getString("tagname");
                }

                response.items.add(tag);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
