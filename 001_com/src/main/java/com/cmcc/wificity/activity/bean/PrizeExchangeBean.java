package com.cmcc.wificity.activity.bean;

import java.io.Serializable;

public class PrizeExchangeBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public String actLink;

	public String actPrizeTip;

	public String actPrizeTipGet;

	public String errorMsg;

	public String hasAct;

	public String hasNzj;

	public String hasQqj;

	public String nzjTip;

	public String nzjTipGet;

	public String otherTip;

	public String qqjTip;

	public String qqjTipGet;

	public String returnCode;

	public String serviceName;
}
