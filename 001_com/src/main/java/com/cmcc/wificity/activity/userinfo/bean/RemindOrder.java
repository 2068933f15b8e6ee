package com.cmcc.wificity.activity.userinfo.bean;

import java.io.Serializable;

public class RemindOrder implements Serializable {

	private static final long serialVersionUID = 1L;

	private String order_id;

	private String prod_desc;

	private String remind_content;

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setProd_desc(String prod_desc) {
		this.prod_desc = prod_desc;
	}

	public void setRemind_content(String remind_content) {
		this.remind_content = remind_content;
	}
}
