/*
 * Parses a flat JSON response into a SimpleResult, copying code, message, page and result as
 * strings; empty text or a null from DataUtils.stringToJsonObject yields null.
 */
package com.cmcc.wificity.movie.parser;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.movie.bean.SimpleResult;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public final class SimpleResultParser extends BaseParser {
    public SimpleResultParser(Context context, String url) {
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
        SimpleResult simpleResult = new SimpleResult();
        simpleResult.code = stringToJsonObject.optString("code");
        simpleResult.message = stringToJsonObject.optString("message");
        simpleResult.page = stringToJsonObject.optString("page");
        // Result is read with optString, so a nested object or array there is stored as its JSON
        // text, and a missing one as an empty string.
        simpleResult.result = stringToJsonObject.optString("result");
        return simpleResult;
    }
}
