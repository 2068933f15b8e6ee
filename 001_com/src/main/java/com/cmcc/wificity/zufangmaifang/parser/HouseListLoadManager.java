/*
 * Turns the text of a house listing response into a list of ZufangListBean, as the parsing step of
 * an AbstractWebLoadManager. The override rejects empty or "null" text with null and hands
 * everything else to parseList, whose list it returns as an Object.
 */
package com.cmcc.wificity.zufangmaifang.parser;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.zufangmaifang.bean.ZufangListBean;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 租房卖房网络数据管理器，用来获取网络数据，并将JSON解析成列表数据，或解析单个
 */
public final class HouseListLoadManager extends AbstractWebLoadManager {

	public HouseListLoadManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected final Object paserJSON(String jsonString) {
		if (jsonString == null || jsonString.equalsIgnoreCase("") || jsonString.equalsIgnoreCase("null")) {
			return null;
		}
		return parseList(jsonString);
	}
	
	/**
	 * Static and never returns null. It returns an empty list when DataUtils cannot parse the
	 * text, when there is no "houseinfo" array, or when that array is empty, so "{}" yields an
	 * empty list rather than null.
	 */
	public static List<ZufangListBean> parseList(String jsonString){
		List<ZufangListBean> list = new ArrayList<ZufangListBean>();
		JSONObject object = DataUtils.stringToJsonObject(jsonString);
		if(object == null) return list;
		JSONArray jArray = object.optJSONArray("houseinfo");
		if(jArray == null || jArray.length() <= 0 ) return list;
		for(int i = 0;i < jArray.length();i++){
			JSONObject jObj = jArray.optJSONObject(i);
			// Elements that are not objects are skipped, so list positions can fall behind array
			// positions; an array of [object, 5, object] gives a list of two beans.
			if(jObj == null) continue;
			ZufangListBean bean = new ZufangListBean();
			bean.setDistrict(jObj.optString("district", "").replace("[]", ""));
			bean.setHouseid(jObj.optString("houseid", "").replace("[]", ""));
			bean.setHousetype(jObj.optString("housetype", "").replace("[]", ""));
			bean.setHouseurl(jObj.optString("houseurl", "").replace("[]", ""));
			bean.setPrice(jObj.optString("price", "").replace("[]", ""));
			bean.setPricetype(jObj.optString("pricetype", "").replace("[]", ""));
			bean.setProjname(jObj.optString("projname", "").replace("[]", ""));
			bean.setRegistdate(jObj.optString("registdate", "").replace("[]", ""));
			bean.setRenttype(jObj.optString("renttype", "").replace("[]", ""));
			bean.setRoomhall(jObj.optString("roomhall", "").replace("[]", ""));
			bean.setTitle(jObj.optString("title", "").replace("[]", ""));
			bean.setTitleimage(jObj.optString("titleimage", "").replace("[]", ""));
			list.add(bean);
		}
		return list;
	}
}
