/*
 * Holds one shop's details, ratings and location, filled from a server JSON object by parseJson.
 * deviation turns the stored lat and lng into a Baidu map point, and toString gives a short label
 * with the name and position.
 */
package com.obvalin.wifipre.model;

import com.baidu.mapapi.utils.CoordinateConvert;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 描述：商家信息
 */

public class Shop extends Score implements Serializable{
	
	private static final long serialVersionUID = 8998836377559881248L;
	public String id;
	public String name;
	/**
	 * Boxed, so lng and lat stay null until parseJson or a caller sets them.
	 */
	public Double lng;
	public Double lat;
	public String address;
	public String telephone;
	public String tags;
	public String introduction;
	public String cover;
	public String images;
	public boolean couponflag;
	public String vtype;
	public String zone;
	
	
	/**
	 * Requires lat and lng to be set, since unboxing null throws. Degrees are scaled to integer
	 * microdegrees by truncation, so lat 29.5634567 becomes 29563456. The point is then converted
	 * from GCJ-02 to Baidu coordinates by the map SDK.
	 */
	public GeoPoint deviation() {
		GeoPoint gp = new GeoPoint((int) (lat * 1E6), (int) (lng * 1E6));
		return CoordinateConvert.fromGcjToBaidu(gp);
	}

    /**
     * Keys are copied only when present, so absent ones keep their earlier values.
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
        if (obj.has("name")) {
            this.name = obj.getString("name");
        }
        if (obj.has("lng")) {
            this.lng = obj.getDouble("lng");
        }
        if (obj.has("lat")) {
            this.lat = obj.getDouble("lat");
        }
        if (obj.has("address")) {
            this.address = obj.getString("address");
        }
        if (obj.has("telephone")) {
            this.telephone = obj.getString("telephone");
        }
        if (obj.has("tags")) {
            this.tags = obj.getString("tags");
        }
        if (obj.has("introduction")) {
            this.introduction = obj.getString("introduction");
        }
        if (obj.has("cover")) {
            this.cover = obj.getString("cover");
        }
        if (obj.has("images")) {
            this.images = obj.getString("images");
        }
        if (obj.has("couponflag")) {
            // True only when the key holds 1; any other number gives false.
            this.couponflag = obj.getInt("couponflag") == 1 ? true : false;
        }
        if (obj.has("recommend")) {
            this.recommend = obj.getInt("recommend");
        }
        if (obj.has("popular")) {
            this.popular = obj.getInt("popular");
        }
        if (obj.has("special")) {
            this.special = obj.getInt("special");
        }
        if (obj.has("zone")) {
        	this.zone = obj.getString("zone");
        }
        if (obj.has("vtype")) {
        	this.vtype = obj.getString("vtype");
        }
    }
	
	/**
	 * Formats as name: lat,lng, and a null name or coordinate appears as null.
	 */
	@Override
	public String toString() {
		return new StringBuilder(String.valueOf(name)).append(": ").append(lat).append(",").append(lng).toString();
	}
}
