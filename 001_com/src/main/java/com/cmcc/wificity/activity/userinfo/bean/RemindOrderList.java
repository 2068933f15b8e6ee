package com.cmcc.wificity.activity.userinfo.bean;

import java.io.Serializable;
import java.util.List;

public class RemindOrderList implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<RemindOrder> remindList;

	public void setRemindList(List<RemindOrder> remindList) {
		this.remindList = remindList;
	}
}
