/*
 * Turns a JSON response body into a list of NewspapersChildProduct entries, one per element of the
 * top-level "result" array, copying each upper-case key onto the matching setter. The caller
 * always gets a list back: it is empty when the body does not yield a JSON object or when "result"
 * is absent or has no elements.
 */
package com.cmcc.wificity.newspapers.parser;

import android.content.Context;

import com.cmcc.wificity.newspapers.entity.NewspapersChildProduct;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NewspapersJsonParser extends AbstractWebLoadManager {

    public NewspapersJsonParser(Context context, String url) {
        super(context, url);
    }

    @Override
    protected Object paserJSON(String content) {
        JSONObject json = DataUtils.stringToJsonObject(content);
        List<NewspapersChildProduct> childlist = new ArrayList<NewspapersChildProduct>();
        if (json != null) {
            JSONArray resultArray = json.optJSONArray("result");
            if (resultArray == null || resultArray.length() <= 0) {
                return childlist;
            }

            for (int i = 0; i < resultArray.length(); i++) {
                JSONObject childJSON = resultArray.optJSONObject(i);

                NewspapersChildProduct childProduct = new NewspapersChildProduct();

                // optString yields an empty string rather than null for a missing key, so absent
                // text fields arrive as "" on the product.
                childProduct.setCid(childJSON.optString("CID"));
                childProduct.setPid(childJSON.optString("PID"));
                childProduct.setTitle(childJSON.optString("TITLE"));
                childProduct.setName(childJSON.optString("NAME"));
                childProduct.setUrl(childJSON.optString("URL"));
                
                // USETIME is a nested object whose "time" value is read as milliseconds since the
                // epoch; a missing USETIME object or "time" value reads as 0.
                JSONObject jsonUseTime = childJSON.optJSONObject("USETIME");
                Date useTime = new Date(jsonUseTime != null ? jsonUseTime.optLong("time") : 0L);
                childProduct.setUseTime(useTime);
                // optLong gives 0 when CONTENTSIZE is missing or not numeric.
                childProduct.setContentSize(childJSON.optLong("CONTENTSIZE"));
                childProduct.setInfo(childJSON.optString("INFO"));
                childProduct.setpWord(childJSON.optString("PWORD"));
                childProduct.setType(childJSON.optString("TYPE"));
                childProduct.setViewType(childJSON.optString("VIEWTYPE"));
                childProduct.setContentFormat(childJSON.optString("CONTENTFORMAT"));
                childProduct.setCoverImg(childJSON.optString("COVERIMG"));
                childProduct.setPrice(childJSON.optString("PRICE"));
                
                childlist.add(childProduct);
            }
        }
        return childlist;
    }
}
