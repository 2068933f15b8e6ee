/*
 * Parses a brand list response into a BrandListBean of AddressBean2 entries, mapping brId, brImg
 * and brName onto code, url and name. paserJSON calls the static parseBrandList. A bean is
 * returned only for a non-empty data array. An empty body, a missing or empty array, or a JSON
 * error gives null.
 */
package com.cmcc.wificity.sjgo.response;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.sjgo.bean.AddressBean2;
import com.cmcc.wificity.sjgo.bean.BrandListBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BrandListParser extends com.cylalix.afinal.a.a
{

    public BrandListParser(final Context context, final String url)
    {
        super(context, url);
    }

    @Override
    protected Object paserJSON(final String httpReponse)
    {
        return parseBrandList(httpReponse);
    }

    private static BrandListBean parseBrandList(final String body)
    {
        try
        {
            BrandListBean bean = null;
            // An empty or null body skips straight to the null return.
            if (!TextUtils.isEmpty(body))
            {
                bean = new BrandListBean();
                JSONObject content = new JSONObject(body);

                bean.setResult_code(content.optString("status"));
                bean.setResult_msg(content.optString("msg"));

                JSONArray brandArray = content.optJSONArray("data");
                // A missing or empty data array discards the status and msg read above and returns
                // null, so callers cannot tell that case apart from a parse failure.
                if (null != brandArray && brandArray.length() > 0)
                {
                    List<AddressBean2> list = new ArrayList<AddressBean2>();
                    JSONObject item = null;
                    AddressBean2 brand = null;
                    for (int i = 0; i < brandArray.length(); i++)
                    {
                        item = brandArray.optJSONObject(i);
                        // Non-object elements are skipped, so the list can be shorter than the
                        // array.
                        if (null != item)
                        {
                            brand = new AddressBean2();

                            brand.code = item.optString("brId");
                            brand.url = item.optString("brImg");
                            brand.name = item.optString("brName");
                            // No name check here: every object element is kept, even one whose
                            // fields are all empty strings.
                            list.add(brand);
                        }
                    }
                    bean.setList(list);
                    return bean;
                }
            }
        }
        catch (JSONException e)
        {
            // A JSON error is only logged, and the method returns null.
            e.printStackTrace();
        }
        return null;
    }
}
