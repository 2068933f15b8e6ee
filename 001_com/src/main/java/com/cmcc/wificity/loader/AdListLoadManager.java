/*
 * Parses a response whose adList array holds ads with snake_case keys into an AdListResp of
 * AdvertisSchema entries for the base AbstractWebLoadManager. Each ad also carries a nested
 * imageInfoResponseList, from which its picture URL is taken.
 */
package com.cmcc.wificity.loader;

import android.content.Context;

import com.cmcc.wificity.entity.AdListResp;
import com.cmcc.wificity.entity.AdvertisSchema;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdListLoadManager extends AbstractWebLoadManager {

	public AdListLoadManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected final Object paserJSON(String result) {
		AdListResp resp = new AdListResp();
		List<AdvertisSchema> adlist = new ArrayList<AdvertisSchema>();

		// A null body, unparsable text or an absent or empty adList still returns an AdListResp,
		// just with no list set, rather than null.
		if (!(result == null)) {
			JSONObject json = DataUtils.stringToJsonObject(result);
			if (json != null) {
				JSONArray array = json.optJSONArray("adList");
				if (array != null && array.length() > 0) {
					for (int i = 0; i < array.length(); i++) {
						JSONObject jsonobj = array.optJSONObject(i);
						AdvertisSchema ad = new AdvertisSchema();
						ad.setActionurl(jsonobj.optString("wap_jump_rule"));
						ad.setAdid(jsonobj.optString("ad_code"));
						ad.setLocation_no(jsonobj.optString("location_no"));
						// adr_type fills both the ad type and the message type, as location_no
						// later fills both the location number and the position.
						ad.setAdtype(jsonobj.optString("adr_type"));
						ad.setAreacode(jsonobj.optString("area_code"));
						ad.setMsgtype(jsonobj.optString("adr_type"));
	
						JSONArray array1 = jsonobj.optJSONArray("imageInfoResponseList");
						if (array1 != null && array1.length() > 0) {
							// Each non-null image entry overwrites the picture URL, so with two
							// images the second one's img_source_url is the one kept.
							for (int j = 0; j < array1.length(); j++) {
								JSONObject jsonobj1 = array1.optJSONObject(j);								
								if (jsonobj1 != null) {
									ad.setPicurl(jsonobj1.optString("img_source_url"));
								}
							}
							
						}
						ad.setPosition(jsonobj.optString("location_no"));
						ad.setTitle(jsonobj.optString("ad_name"));
						ad.setTitles(jsonobj.optString("ad_desc"));
						ad.setAndroidUrl(jsonobj.optString("android_jump_rule"));
						ad.setJump_direct(jsonobj.optString("jump_direct"));
						// Labels count from one by position: the first ad (i = 0) becomes AD1.
						String ad_index = "AD" + (i + 1);
						ad.setAd_index(ad_index);
						adlist.add(ad);
					}
					resp.setAdlist(adlist);
				}
			}
		}
		return resp;
	}

}
