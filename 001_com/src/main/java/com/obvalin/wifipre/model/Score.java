/*
 * Shared rating and flag fields for shops, coupons and comments; each subclass fills them in its
 * own parseJson.
 */
package com.obvalin.wifipre.model;

import java.io.Serializable;

import org.json.JSONObject;

/** 
 * 描述：包括店铺，优惠券等相关评分信息。
 */

public abstract class Score extends BaseModel implements Serializable{

	private static final long serialVersionUID = -1014144132161082586L;
	public double star;
	public double cost;
	public double taste;
	public double environment;
	public double service;
	public int recommend;
	public int popular;
	public int special;
    public abstract void parseJson(JSONObject obj)
            throws Exception;
}
