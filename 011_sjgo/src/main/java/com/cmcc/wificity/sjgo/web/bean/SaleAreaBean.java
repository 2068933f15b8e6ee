package com.cmcc.wificity.sjgo.web.bean;

import java.io.Serializable;

public class SaleAreaBean implements Serializable {

	private String actionId;
	private String pageFlag;

	public String getActionId() {
		return actionId;
	}

	public String getPageFlag() {
		return pageFlag;
	}

}
