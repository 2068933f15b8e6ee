/*
 * Turns the text of one house detail response into a ZufangDetailsBean, as the parsing step of an
 * AbstractWebLoadManager. The constructor fixes which JSON shape is expected: either an array
 * whose first element is the record, or an object holding the record under "house". Each of these
 * gives null instead of a bean: empty, "null" or "{}" text, text DataUtils cannot parse, and a
 * missing record. Callers receive an Object and must cast it to ZufangDetailsBean.
 */
package com.cmcc.wificity.zufangmaifang.parser;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.zufangmaifang.bean.ZufangDetailsBean;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 租房卖房网络数据管理器，用来获取网络数据，并将JSON解析成列表数据，或解析单个
 */
public final class HouseDetailsLoadManager extends AbstractWebLoadManager {

	private boolean fromArray;
	public HouseDetailsLoadManager(Context context, String url,boolean _fromArray) {
		super(context, url);
		fromArray = _fromArray;
	}

	@Override
	protected final Object paserJSON(String jsonString) {
		if (jsonString == null || "".equals(jsonString) || "null".equalsIgnoreCase(jsonString) || "{}".equalsIgnoreCase(jsonString)) {
			return null;
		}
		
		ZufangDetailsBean result = new ZufangDetailsBean();
		List<String> list = new ArrayList<String>();
		JSONArray jArray;
		JSONObject jObj;
		// Only index 0 is read. An empty array makes optJSONObject return null, which leads to the
		// null result at the bottom.
		if(fromArray){
			jArray = DataUtils.stringToJsonArray(jsonString);
			if(jArray == null) return null;
			jObj = jArray.optJSONObject(0);
		}
		else{
			jObj = DataUtils.stringToJsonObject(jsonString);
			if(jObj == null) return null;
			jObj = jObj.optJSONObject("house");
		}
		if (jObj != null) {
			// Each field takes its string under the same key, or "" when the key is absent, then
			// loses every "[]", so a value that was an empty JSON array ends up as empty text.
			result.setAddress(jObj.optString("address", "").replace("[]", ""));
			result.setAllacreage(jObj.optString("allacreage", "").replace("[]", ""));
			result.setBuilttime(jObj.optString("builttime", "").replace("[]", ""));
			result.setChinesename(jObj.optString("chinesename", "").replace("[]", ""));
			result.setComarea(jObj.optString("comarea", "").replace("[]", ""));
			result.setDistrict(jObj.optString("district", "").replace("[]", ""));
			result.setFaceto(jObj.optString("faceto", "").replace("[]", ""));
			result.setFitment(jObj.optString("fitment", "").replace("[]", ""));
			result.setFloor(jObj.optString("floor", "").replace("[]", ""));
			result.setHousedetail(jObj.optString("housedetail", "").replace("[]", ""));
			result.setManagername(jObj.optString("managername", "").replace("[]", ""));
			result.setPaydetail(jObj.optString("paydetail", "").replace("[]", ""));
			result.setPaytype(jObj.optString("paytype", "").replace("[]", ""));
			result.setPhone(jObj.optString("phone", "").replace("[]", ""));
			result.setPosttime(jObj.optString("posttime", "").replace("[]", ""));
			result.setPrice(jObj.optString("price", "").replace("[]", ""));
			result.setPricetype(jObj.optString("pricetype", "").replace("[]", ""));
			result.setProjname(jObj.optString("projname", "").replace("[]", ""));
			result.setRentintent(jObj.optString("rentintent", "").replace("[]", ""));
			result.setRoom(jObj.optString("room", "").replace("[]", ""));
			result.setRoomsets(jObj.optString("roomsets", "").replace("[]", ""));
			result.setTitle(jObj.optString("title", "").replace("[]", ""));
			result.setUnitprice(jObj.optString("unitprice", "").replace("[]", ""));
			result.setUnitpricetype(jObj.optString("unitpricetype", "").replace("[]", ""));
			result.setUsername(jObj.optString("username", "").replace("[]", ""));
			List<String> pics = list;
			// Pictures come as ';'-separated strings under three keys. They are appended in the
			// order shinimgs, hximgs, xqimgs, and a value that is empty or reads "null" is
			// skipped.
			String shinimgs = jObj.optString("shinimgs", "").replace("[]", "");
			String xqimgs = jObj.optString("xqimgs", "").replace("[]", "");
			String hximgs = jObj.optString("hximgs", "").replace("[]", "");
			String imgs = "";
			if(shinimgs.equals("") || shinimgs.equalsIgnoreCase("null"))
				;
			else
				imgs += shinimgs;
			if(hximgs.equals("") ||hximgs.equalsIgnoreCase("null"))
				;
			else
				imgs += ";" + hximgs;
			if(xqimgs.equals("") ||xqimgs.equalsIgnoreCase("null"))
				;
			else
				imgs += ";" +xqimgs;
			// Example: shinimgs "", hximgs "h1;h2", xqimgs "x1" builds ";h1;h2;x1". The leading
			// ';' left by the skipped first key is cut, and split yields h1, h2, x1. Adjacent
			// separators inside a value would still produce empty entries.
			if(!imgs.equals("")){
				if(imgs.startsWith(";")) imgs = imgs.substring(1);
				String[] imgArray = imgs.split(";");
				for(int i = 0 ;i < imgArray.length;i++){
					pics.add(imgArray[i]);
				}
			}
			result.setPic_list(pics);
			return result;
		}
		
		return null;
	}
	
}
