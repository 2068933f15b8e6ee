/*
 * Turns the JSON string returned for an ad request into a NewAdBean. The top-level status fields
 * are copied as strings. Each object in "adList" becomes a NewAdDetail, and each object in that
 * ad's "imageInfoResponseList" becomes a NewAdImageDetail. parseResponse overrides the
 * NewAdRequest hook and returns either the filled bean or null.
 */
package com.cmcc.wificity.newad;

import android.content.Context;

import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告解析
 * */
public final class AdBeanParser extends NewAdRequest {

	public AdBeanParser(Context context, String clientType) {
		super(context, clientType);
	}

	@Override
	protected final Object parseResponse(String paramString) {
		// A null body, or one that DataUtils cannot turn into a JSON object, yields null rather
		// than an empty bean.
		if (paramString == null) {
			return null;
		}

		JSONObject result = DataUtils.stringToJsonObject(paramString);
		if (result == null) {
			return null;
		}

		NewAdBean adBean = new NewAdBean();

		// optString returns an empty string for a missing key, so a response without "result"
		// still gives a non-null field.
		adBean.service_name = result.optString("service_name");
		adBean.result = result.optString("result");
		adBean.resultdesc = result.optString("resultdesc");
		adBean.total_num = result.optString("total_num");

		// The list is created even when "adList" is absent, so callers always get a list, possibly
		// empty, never null.
		final List<NewAdDetail> adList = new ArrayList<NewAdDetail>();
		JSONArray jsonArray = result.optJSONArray("adList");
		if (jsonArray != null) {
			for (int i = 0; i < jsonArray.length(); i++) {
				NewAdDetail newAdDetail = new NewAdDetail();
				JSONObject item = jsonArray.optJSONObject(i);
				newAdDetail.ad_code = item.optString("ad_code");
				newAdDetail.ad_desc = item.optString("ad_desc");
				newAdDetail.ad_name = item.optString("ad_name");
				newAdDetail.adr_content = item.optString("adr_content");
				newAdDetail.adr_type = item.optString("adr_type");
				newAdDetail.android_jump_rule = item
						.optString("android_jump_rule");
				newAdDetail.app_code = item.optString("app_code");
				newAdDetail.app_name = item.optString("app_name");
				newAdDetail.area_list = item.optString("area_list");
				newAdDetail.create_date = item.optString("create_date");
				newAdDetail.end_date = item.optString("end_date");
				newAdDetail.ios_jump_rule = item.optString("ios_jump_rule");
				newAdDetail.jump_direct = item.optString("jump_direct");
				newAdDetail.location_name = item.optString("location_name");
				newAdDetail.location_no = item.optString("location_no");
				newAdDetail.location_type = item.optString("location_type");
				// on_next_time is the only numeric field here; a missing or non-numeric value
				// falls back to 3.
				newAdDetail.on_next_time = item.optInt("on_next_time", 3);
				newAdDetail.order_no = item.optString("order_no");
				newAdDetail.platform = item.optString("platform");
				newAdDetail.sp_account = item.optString("sp_account");
				newAdDetail.start_date = item.optString("start_date");
				newAdDetail.status = item.optString("status");
				newAdDetail.user_group_name = item.optString("user_group_name");
				newAdDetail.wap_jump_rule = item.optString("wap_jump_rule");
				newAdDetail.web_jump_rule = item.optString("web_jump_rule");

				// As with the outer list, an ad without "imageInfoResponseList" gets an empty
				// image list rather than null.
				final List<NewAdImageDetail> imgList = new ArrayList<NewAdImageDetail>();
				JSONArray imgArray = item.optJSONArray("imageInfoResponseList");
				if (imgArray != null) {
					for (int j = 0; j < imgArray.length(); j++) {
						NewAdImageDetail imageDetail = new NewAdImageDetail();
						JSONObject img = imgArray.optJSONObject(j);
						imageDetail.img_resolutiom = img
								.optString("img_resolutiom");
						imageDetail.img_source_url = img
								.optString("img_source_url");
						imgList.add(imageDetail);
					}
				}
				newAdDetail.imageInfoResponseList = imgList;

				adList.add(newAdDetail);
			}
		}
		adBean.adList = adList;

		return adBean;
	}
}
