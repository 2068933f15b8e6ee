/*
 * Fetches search keywords from /info/kwh/json with no body parameters and keeps their text in
 * keyWords. Parsing records totalCount, rebuilds the list from each entity's "keyword" value in
 * order, then posts GETKEYWORDS_SUCCESS. That code has the value 13565956, the same as GetCoupons'
 * success code.
 */
package com.obvalin.wifipre.xml;

import android.os.Handler;

import com.obvalin.wifipre.model.RequestMessage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取关键字列表
 * 
 */
public class GetKeyWords extends RequestMessage {
    /**
     * 获取关键字成功
     */
    public static final int GETKEYWORDS_SUCCESS = 13565956;

    private static final long serialVersionUID = 5865400469322029401L;

    public ArrayList<String> keyWords = new ArrayList<String>();

    public GetKeyWords(Handler handler) {
        super(handler, "/info/kwh/json", 0);
    }

    @Override
    protected void setParameters() throws Exception {

    }

    @Override
    protected void parserJson() {
        try {
            if (mResult.has("totalCount")) {
                mTotalSize = mResult.getInt("totalCount");
            }
            // The list is cleared first, so a repeated load replaces the earlier keywords.
            keyWords.clear();
            if (mResult.has("entities")) {
                String entities = mResult.getString("entities");
                JSONArray array = new JSONArray(entities);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject rollerObject = array.getJSONObject(i);
                    // Entities without "keyword" are skipped.
                    if (!rollerObject.has("keyword")) {
                        continue;
                    }
                    String keyWord = rollerObject.getString("keyword");
                    keyWords.add(keyWord);
                }
            }
            if (mHandler != null) {
                mHandler.obtainMessage(GETKEYWORDS_SUCCESS).sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
