package com.obvalin.wifipre.model;

import org.json.JSONObject;

/**
 * An event on the activity board; its introduction is loaded with the detail.
 */
public class ActivityBoard extends BaseModel {

	public String id;
	public String title;
	public String date;

	public void parseJson(JSONObject obj) throws Exception {
		id = obj.optString("id");
		title = obj.optString("title");
		date = obj.optString("date");
	}

	/** The row text of the board's list. */
	@Override
	public String toString() {
		return title + "  " + date;
	}
}
