package com.cmcc.wificity.sjgo.web.bean;

import java.io.Serializable;

public class FreeTradeZoneBean implements Serializable {

	private String id;
	private String title;
	private String state;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getState() {
		return state;
	}

}
