/*
 * Parses a filter-tag response into a ResultBean with status and msg, whose result is a list of
 * FilterBean built from tagId and tagName. paserJSON calls the static parseFilterList. It returns
 * null only for an empty body. A JSON error returns the partly filled bean. A missing or empty
 * data array leaves the result unset.
 */
package com.cmcc.wificity.sjgo.response;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.goods.bean.FilterBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FilterListParser extends com.cylalix.afinal.a.a
{

    public FilterListParser(final Context context, final String url)
    {
        super(context, url);
    }

    @Override
    protected Object paserJSON(final String httpReponse)
    {
        return parseFilterList(httpReponse);
    }

    private static ResultBean parseFilterList(final String body)
    {
        // The bean is created before the empty check and replaced by null only in that branch, so
        // every other path returns this instance.
        ResultBean bean = new ResultBean();
        if (TextUtils.isEmpty(body))
        {
            
            bean = null;
        }
        else if (!TextUtils.isEmpty(body))
        {
            try
            {
                JSONObject content = new JSONObject(body);

                
                bean.setResult_code(content.optString("status"));
                bean.setResult_msg(content.optString("msg"));

                JSONArray filterArray = content.optJSONArray("data");
                // The list is set only when the data array has elements, so an empty array and a
                // missing one look the same to the caller.
                if (null != filterArray && filterArray.length() > 0)
                {
                    List<FilterBean> list = new ArrayList<FilterBean>();
                    JSONObject item = null;
                    for (int i = 0; i < filterArray.length(); i++)
                    {
                        item = filterArray.optJSONObject(i);
                        FilterBean filter = new FilterBean();
                        // Each tag's id and name come from "tagId" and "tagName", and a missing
                        // key becomes an empty string.
                        filter.setId(item.optString("tagId"));
                        filter.setName(item.optString("tagName"));
                        list.add(filter);
                    }
                    bean.setResult(list);
                }
            }
            catch (JSONException e)
            {
                // The error is only logged, and the bean is still returned with whatever status
                // and msg were read before the failure.
                e.printStackTrace();
            }
        }

        return bean;
    }
}
