/*
 * Turns a JSON response body into an AdListResp holding one AdvertisSchema per entry of its items
 * array, copying upper-case server keys onto the ad's fields. It is the parse step of
 * AbstractWebLoadManager, which supplies the raw text and receives the returned object.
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

public final class AdItemsLoadManager extends AbstractWebLoadManager {

	public AdItemsLoadManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected final Object paserJSON(String result) {
		AdListResp resp = new AdListResp();
		List<AdvertisSchema> adlist = new ArrayList<AdvertisSchema>();

		// A null body, text DataUtils cannot turn into an object, or an absent or empty items
		// array each still return an AdListResp, only one whose list was never set.
		if (!(result == null)) {
			JSONObject json = DataUtils.stringToJsonObject(result);
			if (json != null) {
				JSONArray array = json.optJSONArray("items");
				if (array != null && array.length() > 0) {
					for (int i = 0; i < array.length(); i++) {
						JSONObject jsonobj = array.optJSONObject(i);
						AdvertisSchema ad = new AdvertisSchema();
						ad.setActionurl(jsonobj.optString("LINKS"));
						ad.setAdid(jsonobj.optString("ID"));
						ad.setAdtype(jsonobj.optString("ADSTYPE"));
						ad.setAreacode(jsonobj.optString("SITEID"));
						ad.setContent(jsonobj.optString("DESCRIPTION"));
						ad.setMsgtype(jsonobj.optString("INFOTYPE"));
						ad.setPicurl(jsonobj.optString("SRCS"));
						ad.setPosition(jsonobj.optString("POSITIONID"));
						ad.setTitle(jsonobj.optString("TITLE"));
						ad.setTitles(jsonobj.optString("TITLES"));
						ad.setAndroidUrl(jsonobj.optString("ANDROIDURL"));
						// Labels follow position and count from one, so the third entry (i = 2)
						// becomes AD3 whatever its ID says.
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
