package com.obvalin.wifipre.model;

import org.json.JSONObject;

/**
 * A photo of a shop: its address and caption.
 */
public class ShopImage extends BaseModel {

	public String url;
	public String title;

	public void parseJson(JSONObject obj) throws Exception {
		url = obj.optString("url", null);
		title = obj.optString("title", "");
	}
}
