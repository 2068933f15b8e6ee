/*
 * Turns a reply to a collection request into a CollectionResp that holds the reply's retCode as
 * its result and its message as its description.
 */
package com.cmcc.wificity.login.parse;

import android.content.Context;

import com.cmcc.wificity.entity.CollectionResp;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;
import com.cylalix.wicity.core.StringUtil;

import org.json.JSONObject;

public final class CollectionParser extends AbstractWebLoadManager {
    public CollectionParser(Context context, String url) {
        super(context, url);
    }

    @Override
    protected final Object paserJSON(String response) {
        CollectionResp result = null;
        // A null or empty response returns null. Any other text always yields a CollectionResp,
        // whose fields come from StringUtil.optString on whatever stringToJsonObject returns.
        if (response != null && !"".equals(response)) {
            JSONObject json = DataUtils.stringToJsonObject(response);
            CollectionResp collectionResp = new CollectionResp();
            collectionResp.setResult(StringUtil.optString(json, "retCode"));
            collectionResp.setResultdesc(StringUtil.optString(json, "message"));
            result = collectionResp;
        }

        return result;
    }
}
