/*
 * Turns the JSON text of an ad response into a NewAdBean. The bean holds the top-level status
 * fields and one NewAdDetail per adList entry, and each entry carries its own list of
 * NewAdImageDetail built from imageInfoResponseList. parse overrides the base loader's hook for
 * mapping a response string. Fields are read with the org.json opt getters, so a missing key
 * yields a default instead of an exception. The method returns null when the input is null or when
 * DataUtils gives back no JSON object.
 */
package com.cmcc.wificity.newad;

import android.content.Context;

import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 *  功能：广告搜索 <br>
 */
public final class NewAdListLoader extends BaseJsonLoader {

    /**
     * Hands the context and request URL straight to BaseJsonLoader; this class keeps no state of
     * its own.
     */
    public NewAdListLoader(Context context, String taskUrl) {
        super(context, taskUrl);
    }
    
    @Override
    protected final Object parse(String result) {
        NewAdBean aDBean = null;
        if (null != result) {
            // If DataUtils cannot turn the text into a JSON object, aDBean stays null, so a null
            // return means a failed load, not an empty one.
            JSONObject json = DataUtils.stringToJsonObject(result);
            if (null != json) {
                aDBean = new NewAdBean();
                aDBean.service_name = json.optString("service_name");
                // optString gives an empty string for a missing key, so result is not null on any
                // bean built here. Comparing it to a success code then simply fails to match.
                aDBean.result = json.optString("result");
                aDBean.resultdesc = json.optString("resultdesc");
                aDBean.total_num = json.optString("total_num");
                // Once a bean exists, adList is always set to this list. When the response has no
                // adList array, the list is empty rather than null.
                List<NewAdDetail> adDetails = new ArrayList<NewAdDetail>();
                JSONArray jsonArray = json.optJSONArray("adList");
                if (null != jsonArray) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        NewAdDetail adDetail = new NewAdDetail();
                        JSONObject jsonitem = jsonArray.optJSONObject(i);
                        adDetail.ad_code = jsonitem.optString("ad_code");
                        adDetail.ad_desc = jsonitem.optString("ad_desc");
                        adDetail.ad_name = jsonitem.optString("ad_name");
                        adDetail.adr_content = jsonitem.optString("adr_content");
                        adDetail.adr_name = jsonitem.optString("adr_name");
                        adDetail.adr_type = jsonitem.optString("adr_type");
                        adDetail.android_jump_rule = jsonitem
                                .optString("android_jump_rule");
                        adDetail.app_code = jsonitem.optString("app_code");
                        adDetail.app_name = jsonitem.optString("app_name");
                        adDetail.area_list = jsonitem.optString("area_list");
                        adDetail.create_date = jsonitem.optString("create_date");
                        adDetail.end_date = jsonitem.optString("end_date");
                        adDetail.ios_jump_rule = jsonitem.optString("ios_jump_rule");
                        adDetail.jump_direct = jsonitem.optString("jump_direct");
                        adDetail.location_name = jsonitem.optString("location_name");
                        adDetail.location_no = jsonitem.optString("location_no");
                        adDetail.location_type = jsonitem.optString("location_type");
                        // A missing or non-numeric on_next_time falls back to 3; every other field
                        // of the entry is read as a string.
                        adDetail.on_next_time = jsonitem.optInt("on_next_time",3);
                        adDetail.order_no = jsonitem.optString("order_no");
                        adDetail.platform = jsonitem.optString("platform");
                        adDetail.sp_account = jsonitem.optString("sp_account");
                        adDetail.start_date = jsonitem.optString("start_date");
                        adDetail.status = jsonitem.optString("status");
                        adDetail.user_group_name = jsonitem.optString("user_group_name");
                        adDetail.wap_jump_rule = jsonitem.optString("wap_jump_rule");
                        adDetail.web_jump_rule = jsonitem.optString("web_jump_rule");
                        // Each ad gets a new image list of its own. An entry without
                        // imageInfoResponseList ends up with an empty list, the same as one with
                        // an empty array.
                        List<NewAdImageDetail> imageInfoResponseList = new ArrayList<NewAdImageDetail>();
                        JSONArray array = jsonitem.optJSONArray("imageInfoResponseList");
                        if (null != array) {
                            for (int j = 0; j < array.length(); j++) {
                                NewAdImageDetail imageDetail = new NewAdImageDetail();
                                JSONObject json1 = array.optJSONObject(j);
                                // The key is looked up exactly as spelled here, so it must match
                                // the response's field name character for character.
                                imageDetail.img_resolutiom = json1.optString("img_resolutiom");
                                imageDetail.img_source_url = json1.optString("img_source_url");
                                imageInfoResponseList.add(imageDetail);
                            }
                        }
                        adDetail.imageInfoResponseList = imageInfoResponseList;
                        adDetails.add(adDetail);
                    }
                }
                aDBean.adList = adDetails;
            }
        }
        return aDBean;
    }

}
