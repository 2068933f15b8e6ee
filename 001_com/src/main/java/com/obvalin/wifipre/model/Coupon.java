/*
 * Holds one coupon with its ratings and issuing shop, filled from a server JSON object by
 * parseJson, which hands the nested vendor object to the embedded Shop.
 */
package com.obvalin.wifipre.model;

import org.json.JSONObject;

public class Coupon extends Score {

	public String id;
	public String name;
    public String description;
    public String image;
    public String imagelist;
    public boolean required;
    public String short_comment;
    /**
     * Set from the same cost key as the inherited cost rating, but kept as text instead of a
     * double.
     */
    public String coupon_value;
    public String content;
    public String usage;
    /**
     * Created up front so parseJson can fill it in place; it stays an empty Shop when the vendor
     * key is absent.
     */
    public Shop shop = new Shop();
    public String value;
    public String date;
    
    public int isElecCoupon;
    public String state;

    private static final long serialVersionUID = 1251462784591331244L;

    /**
     * Keys are copied only when present, so absent keys leave defaults or earlier values. value,
     * date and state are never set here and must be filled by other code.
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
        if (obj.has("description")) {
            this.description = obj.getString("description");
        }
        if (obj.has("image")) {
            this.image = obj.getString("image");
        }
        if (obj.has("imagelist")) {
            this.imagelist = obj.getString("imagelist");
        }
        if (obj.has("required")) {
            this.required = obj.getBoolean("required");
        }
        if (obj.has("content")) {
            this.content = obj.getString("content");
        }
        if (obj.has("usage")) {
            this.usage = obj.getString("usage");
        }
        if (obj.has("recommend")) {
            this.recommend = obj.getInt("recommend");
        }
        if (obj.has("vendor")) {
            // getJSONObject throws if vendor is present but not an object, which stops the parse
            // before the keys after it are read.
            JSONObject jsonObj = obj.getJSONObject("vendor");
            this.shop.parseJson(jsonObj);
        }
        if (obj.has("popular")) {
            this.popular = obj.getInt("popular");
        }
        if (obj.has("special")) {
            this.special = obj.getInt("special");
        }
        if (obj.has("isElecCoupon")) {
            this.isElecCoupon = obj.getInt("isElecCoupon");
        }
        if (obj.has("short_comment")) {
            this.short_comment = obj.getString("short_comment");
        }
        if (obj.has("cost")) {
            this.coupon_value = obj.getString("cost");
        }
    }
}
