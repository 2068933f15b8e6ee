/*
 * Parses a brand-detail response into a BrandListBean of AddressBean2 entries, mapping brandAbout,
 * brandId, brandLogo and brandName onto description, code, url and name. paserJSON calls the
 * static parseBrandDetailList. A bean is returned only when data is a non-empty array; every other
 * outcome, including a JSON error, is null. Entries whose brand name fails the validator are
 * dropped.
 */
package com.cmcc.wificity.sjgo.response;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.sjgo.bean.AddressBean2;
import com.cmcc.wificity.sjgo.bean.BrandListBean;
import com.cmcc.wificity.sjgo.utils.Validator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BrandDetailListParser extends com.cylalix.afinal.a.a
{

    public BrandDetailListParser(final Context context, final String url)
    {
        super(context, url);
    }

    @Override
    protected Object paserJSON(final String httpReponse)
    {
        return parseBrandDetailList(httpReponse);
    }

    private static BrandListBean parseBrandDetailList(final String body)
    {
        try
        {
            BrandListBean bean = null;
            // An empty or null body skips everything and reaches the null return.
            if (!TextUtils.isEmpty(body))
            {
                bean = new BrandListBean();
                JSONObject content = new JSONObject(body);

                bean.setResult_code(content.optString("status"));
                bean.setResult_msg(content.optString("msg"));

                JSONArray brandArray = content.optJSONArray("data");
                // Only this branch returns the bean. A missing or empty data array throws away the
                // status and msg already read and returns null, so {"status":"0","data":[]} yields
                // null.
                if (null != brandArray && brandArray.length() > 0)
                {
                    List<AddressBean2> list = new ArrayList<AddressBean2>();
                    JSONObject item = null;
                    AddressBean2 brand = null;
                    for (int i = 0; i < brandArray.length(); i++)
                    {
                        item = brandArray.optJSONObject(i);
                        // Elements that are not JSON objects are skipped instead of becoming empty
                        // entries.
                        if (null != item)
                        {
                            brand = new AddressBean2();

                            brand.description = item
                                    .optString("brandAbout");
                            brand.code = item
                                    .optString("brandId");
                            brand.url = item
                                    .optString("brandLogo");
                            brand.name = item
                                    .optString("brandName");
                            // The brand is added only when its name passes the validator, so the
                            // list can be shorter than the array, or even empty: three items with
                            // one blank name give two entries.
                            if (!Validator.isNullLiteralOrEmpty(item
                                    .optString("brandName")))
                            {
                                list.add(brand);
                            }
                        }
                    }
                    // The list is set even when filtering left it empty, so a non-null result can
                    // still hold zero brands.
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
