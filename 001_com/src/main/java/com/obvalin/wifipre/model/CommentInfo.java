/*
 * Holds one user comment and its ratings, filled from a server JSON object by parseJson.
 */
package com.obvalin.wifipre.model;

import org.json.JSONObject;

public class CommentInfo extends Score {
	private static final long serialVersionUID = -3953366444121182669L;
	public String id;
	public String publisher;
	public String userid;
	public String content;
	public String time;

	/**
	 * Each key is copied only when present, so missing keys leave earlier values in place.
	 * createTime goes to time and username to publisher, while recommend, popular and special are
	 * not read here.
	 */
	@Override
	public void parseJson(JSONObject obj) throws Exception {
		if (obj.has("id")) {
			this.id = obj.getString("id");
		}
		if (obj.has("star")) {
			this.star = obj.getDouble("star");
		}
		if (obj.has("cost")) {
			this.cost = obj.getDouble("cost");
		}
		if (obj.has("taste")) {
			this.taste = obj.getDouble("taste");
		}
		if (obj.has("environment")) {
			this.environment = obj.getDouble("environment");
		}
		if (obj.has("service")) {
			this.service = obj.getDouble("service");
		}
		if (obj.has("content")) {
			this.content = obj.getString("content");
		}
		if (obj.has("createTime")) {
			this.time = obj.getString("createTime");
		}
		if (obj.has("username")) {
			this.publisher = obj.getString("username");
		}
		
		if (obj.has("userid")) {
			this.userid = obj.getString("userid");
		}
	}


}
