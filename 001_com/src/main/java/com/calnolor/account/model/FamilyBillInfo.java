package com.calnolor.account.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 家庭账单：水费、电费、燃气费账户(每类最多显示3个)
 */
public final class FamilyBillInfo {

	/** 一个缴费账户：account为账户记录id(删除用)，accountNo为用户号，amount为应缴金额，company为收费单位 */
	public static final class HomeBill {
		public String account;
		public String accountNo;
		public String amount;
		public String company;
		public String caption;
	}

	public List<HomeBill> water = new ArrayList<HomeBill>();
	public List<HomeBill> electricity = new ArrayList<HomeBill>();
	public List<HomeBill> gas = new ArrayList<HomeBill>();

	public final void parse(JSONObject json) throws JSONException {
		read(json.optJSONArray("water"), water);
		read(json.optJSONArray("electricity"), electricity);
		read(json.optJSONArray("gas"), gas);
	}

	private static void read(JSONArray array, List<HomeBill> into) throws JSONException {
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			HomeBill bill = new HomeBill();
			bill.account = item.optString("account");
			bill.accountNo = item.optString("accountNo");
			bill.amount = item.optString("amount");
			bill.company = item.optString("company");
			bill.caption = item.optString("caption");
			into.add(bill);
		}
	}
}
