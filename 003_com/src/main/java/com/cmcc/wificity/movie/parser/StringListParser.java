/*
 * Parses a JSON response into a ContentListResult: code, message and page, plus a contents list
 * holding the CONTENT string of each object in the "result" array. Empty text, or a null from
 * DataUtils.stringToJsonObject, yields null.
 */
package com.cmcc.wificity.movie.parser;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.movie.bean.ContentListResult;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StringListParser extends BaseParser {
    public StringListParser(Context context, String url) {
        super(context, url);
    }

    @Override // com.cmcc.wificity.movie.parser.BaseParser
    protected final Object parse(String response) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        JSONObject stringToJsonObject = DataUtils.stringToJsonObject(response);
        if (stringToJsonObject == null) {
            return null;
        }
        ContentListResult contentListResult = new ContentListResult();
        contentListResult.code = stringToJsonObject.optString("code");
        contentListResult.message = stringToJsonObject.optString("message");
        contentListResult.page = stringToJsonObject.optString("page");
        ArrayList<String> arrayList = new ArrayList<>();
        if (stringToJsonObject != null) {
            JSONArray optJSONArray = stringToJsonObject.optJSONArray("result");
            if (optJSONArray != null && optJSONArray.length() > 0) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                    // Each object entry adds exactly one string, so an object lacking CONTENT adds
                    // an empty string instead of being skipped. For result [{"CONTENT":"a"},{}],
                    // contents becomes ["a", ""].
                    if (optJSONObject != null) {
                        arrayList.add(optJSONObject.optString("CONTENT"));
                    }
                }
            }
        }
        contentListResult.contents = arrayList;
        return contentListResult;
    }
}
