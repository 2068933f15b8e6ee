package com.cmcc.wificity.activity.bean;

import java.io.Serializable;

public class BranchItemBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public String expireDt;

	public String prizeDesc;

	public String prizeHitRate;

	public String prizeId;

	public String prizeLeftNum;

	public String prizeName;

	public String prizeStatus;

	public String prizeTotalNum;

	public String prizeUrl;
}
