package com.cmcc.wificity.activity.bean;

import java.io.Serializable;

public class SignRewardInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String firstDetail;

	public String firstFlag;

	public String firstName;

	public String returnCode;

	public String secondDetail;

	public String secondFlag;

	public String secondName;

	public String thirdDetail;

	public String thirdFlag;

	public String thirdName;
}
