/*
 * Holds one reserved coupon record: order and redeem codes, owner, status flags and the coupon
 * itself. Fields are filled either through the constructors and setters or from a server JSON
 * object by parseJson, which builds a fresh Coupon from the nested coupon value.
 */
package com.obvalin.wifipre.model;

import java.util.Date;

import org.json.JSONObject;

public class ResCouponReserved extends Score {

	
	private static final long serialVersionUID = -1299589661882075578L;
	private String id;
	private String create_date;
	private String order_no;
	private String redeem_code;
	private Coupon coupon;
	private String user_id;
	private Date use_date;
	private String use_vendor_id;
	private String record_status;
	private String cost_point_type;
	/**
	 * Stays 0 unless a constructor, setter or parseJson sets it.
	 */
	private int isDeleted = 0;
	private String nickName;
	/**
	 * Filled from the remindType key in parseJson.
	 */
	private int status;
	
	/**
	 * Leaves every field at its default, for parseJson or the setters to fill.
	 */
	public ResCouponReserved(){
		
	}
	
	/**
	 * Leaves isDeleted at 0, nickName null and status 0.
	 */
	public ResCouponReserved(String id, String create_date, String order_no,
			String redeem_code, Coupon coupon, String user_id, Date use_date,
			String use_vendor_id, String record_status, String cost_point_type) {
		super();
		this.id = id;
		this.create_date = create_date;
		this.order_no = order_no;
		this.redeem_code = redeem_code;
		this.coupon = coupon;
		this.user_id = user_id;
		this.use_date = use_date;
		this.use_vendor_id = use_vendor_id;
		this.record_status = record_status;
		this.cost_point_type = cost_point_type;
	}

	/**
	 * Same as the ten-argument constructor, but also sets isDeleted and nickName.
	 */
	public ResCouponReserved(String id, String create_date, String order_no,
			String redeem_code, Coupon coupon, String user_id, Date use_date,
			String use_vendor_id, String record_status, String cost_point_type,int isDeleted,String nickName) {
		super();
		this.id = id;
		this.create_date = create_date;
		this.order_no = order_no;
		this.redeem_code = redeem_code;
		this.coupon = coupon;
		this.user_id = user_id;
		this.use_date = use_date;
		this.use_vendor_id = use_vendor_id;
		this.record_status = record_status;
		this.cost_point_type = cost_point_type;
		this.isDeleted = isDeleted;
		this.nickName = nickName;
	}

	public String getCost_point_type() {
		return cost_point_type;
	}

	public Coupon getCoupon() {
		return coupon;
	}

	public String getCreate_date() {
		return create_date;
	}

	public String getId() {
		return id;
	}

	public int getIsDeleted() {
		return isDeleted;
	}

	public String getNickName() {
		return nickName;
	}

	public String getOrder_no() {
		return order_no;
	}

	public String getRecord_status() {
		return record_status;
	}

	public String getRedeem_code() {
		return redeem_code;
	}

	public int getStatus() {
		return status;
	}

	public Date getUse_date() {
		return use_date;
	}

	public String getUse_vendor_id() {
		return use_vendor_id;
	}

	public String getUser_id() {
		return user_id;
	}

	/**
	 * Keys are copied only when present. use_date, use_vendor_id, cost_point_type and the
	 * inherited rating fields are never read here, so they keep whatever they held before.
	 */
	@Override
	public void parseJson(JSONObject obj) throws Exception {
		if (obj.has("id")) {
			this.id = obj.getString("id");
		}
		if (obj.has("create_date")) {
			this.create_date = obj.getString("create_date");
		}
		if (obj.has("order_no")) {
			this.order_no = obj.getString("order_no");
		}
		if (obj.has("redeem_code")) {
			this.redeem_code = obj.getString("redeem_code");
		}
		if (obj.has("coupon")) {
			// The coupon value is read as text and parsed again. The existing coupon is replaced
			// only after that parse succeeds; if it throws, the old coupon stays in place.
			Coupon parsedCoupon = new Coupon();
			parsedCoupon.parseJson(new JSONObject(obj.getString("coupon")));
			this.coupon = parsedCoupon;
		}
		
		if (obj.has("user_id")) {
			this.user_id = obj.getString("user_id");
		}
		if (obj.has("record_status")) {
			this.record_status = obj.getString("record_status");
		}
		if (obj.has("isDeleted")) {
			// isDeleted arrives as text. A non-numeric value makes parseInt throw and stops the
			// parse, so the keys after it are left unread.
			this.isDeleted = Integer.parseInt(obj.getString("isDeleted"));
		}
		if (obj.has("nickName")) {
			this.nickName = obj.getString("nickName");
		}
		if (obj.has("remindType")) {
			this.status = obj.getInt("remindType");
		}
	}

	public void setCost_point_type(String cost_point_type) {
		this.cost_point_type = cost_point_type;
	}

	public void setCoupon(Coupon coupon) {
		this.coupon = coupon;
	}

	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsDeleted(int isDeleted) {
		this.isDeleted = isDeleted;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}

	public void setRecord_status(String record_status) {
		this.record_status = record_status;
	}

	public void setRedeem_code(String redeem_code) {
		this.redeem_code = redeem_code;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUse_date(Date use_date) {
		this.use_date = use_date;
	}

	public void setUse_vendor_id(String use_vendor_id) {
		this.use_vendor_id = use_vendor_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	
	

}
