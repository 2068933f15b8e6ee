package com.cmcc.wificity.app.tour.util;

import com.cmcc.wificity.app.tour.ticket.PriceBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns a price list back into the JSON the detail reply carries ("priceList" items).
 */
public class JsonUtils {

	public static String getJsonFromList(List<PriceBean> list) {
		JSONArray array = new JSONArray();
		try {
			for (PriceBean bean : list) {
				JSONObject o = new JSONObject();
				o.put("id", bean.getId());
				o.put("name", bean.getName());
				o.put("ticketprice", bean.getTickrtPrice());
				o.put("vipprice", bean.getVipPrice());
				array.put(o);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return array.toString();
	}
}
