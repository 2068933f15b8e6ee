package com.cmcc.wificity.area10088.soft.bean.phone;

import com.cmcc.wificity.area10088.soft.bean.order.AddressInfo;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** What the buyer chose for an order: how many, colour, package, the ID card and the address. */
public class OrderPhoneInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/** The kinds of ID card the order takes (shown name → code), in the order offered. */
	public static final Map<String, String> CARD_MAP;

	static {
		Map<String, String> cards = new LinkedHashMap<String, String>();
		cards.put("身份证", "1");
		cards.put("军官证", "2");
		cards.put("护照", "3");
		CARD_MAP = Collections.unmodifiableMap(cards);
	}

	public int num;
	public PhoneDetail.ColorInfo colorInfo;
	public PhoneDetail.PackageInfo packageInfo;
	public String cardType;
	public String cardDes;
	public AddressInfo addressInfo;
}
