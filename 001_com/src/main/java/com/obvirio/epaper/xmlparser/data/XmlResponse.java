/*
 * Carries a parsed server response: an integer result code read against the RESPONSE_* constants,
 * display text, a long interval, user identifiers and a list of XmlResponseItem entries, tagged
 * TYPE_RESPONSE. Unlike the XmlObject lists of its sibling classes, the list is typed to
 * XmlResponseItem. It stays null until addElement or setElements fills it.
 */
package com.obvirio.epaper.xmlparser.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器响应数据
 * 
 * 
 */
public class XmlResponse extends XmlObject {
	public static final int RESPONSE_UNSUB_SUCCESS = 100;// 退订成功
	public static final int RESPONSE_UNSUB_EXIST = 101;// SP未接收到退订短信
	public static final int RESPONSE_UNSUB_NOSUB = 102;// 退订失败,此用户没有订阅该产品
	public static final int RESPONSE_SUB_SUCCESS = 110; // 订阅成功
	public static final int RESPONSE_SUB_EXIST = 111; // 已订阅

	/**
	 * The general outcomes 0 and 1 share the response_code field with the subscription codes 100
	 * to 111 and the negative failure codes, so one int holds whichever of them a response
	 * carries.
	 */
	public static final int RESPONSE_SUCCESS = 0;// 成功
	public static final int RESPONSE_FAILURE = 1;// 失败

	public static final int RESPONSE_UNSUB_FAILURE = -101;// 退订失败，未知错误
	public static final int RESPONSE_SUB_FAILURE = -111;// 订阅失败，未知错误

	/**
	 * Defaults to 0, the same value as RESPONSE_SUCCESS, so a response whose code is never set
	 * reads as success.
	 */
	private int response_code = 0; // 响应码
	private String show_info = null; // 响应信息
	private long interval = 0; // 数据有效区间
	private String phoneNumber = null; // 手机号码
	private String uid = null;
	private String bid = null;

	private List<XmlResponseItem> elements = null;// 服务器响应的列表

	/**
	 * Starts false and is set only through setInFreeTime; no constructor touches it.
	 */
	private boolean inFreeTime;

	public XmlResponse() {
		super(XmlObject.TYPE_RESPONSE);
	}

	/**
	 * Leaves phoneNumber, uid and bid null and inFreeTime false. The list reference is stored as
	 * given.
	 */
	public XmlResponse(int response_code, String show_info, long interval,
			List<XmlResponseItem> elements) {
		this();
		this.response_code = response_code;
		this.show_info = show_info;
		this.interval = interval;
		this.elements = elements;
	}

	/**
	 * Creates the typed list on first use, then appends in call order.
	 */
	public void addElement(XmlResponseItem element) {
		if (this.elements == null)
			this.elements = new ArrayList<XmlResponseItem>();
		this.elements.add(element);
	}

	public String getBid() {
		return bid;
	}

	public List<XmlResponseItem> getElements() {
		return elements;
	}

	public long getInterval() {
		return interval;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public int getResponse_code() {
		return response_code;
	}

	public String getShow_info() {
		return show_info;
	}

	public String getUid() {
		return uid;
	}

	public boolean isInFreeTime() {
		return inFreeTime;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}

	public void setElements(List<XmlResponseItem> elements) {
		this.elements = elements;
	}

	public void setInFreeTime(boolean inFreeTime) {
		this.inFreeTime = inFreeTime;
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setResponse_code(int response_code) {
		this.response_code = response_code;
	}

	public void setShow_info(String show_info) {
		this.show_info = show_info;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

}
