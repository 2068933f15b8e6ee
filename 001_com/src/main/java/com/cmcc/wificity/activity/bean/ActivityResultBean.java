package com.cmcc.wificity.activity.bean;

import java.io.Serializable;

public class ActivityResultBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public String firstFlag;

	public String firstName;

	public String firstValue;

	public String resultCode;

	public String returnCode;

	public String secondFlag;

	public String secondName;

	public String secondValue;

	public String thirdFlag;

	public String thirdName;

	public String thirdValue;

	public String typeOneCode;

	public String typeOneFlag;

	public String typeOneName;

	public String typeThreeCode;

	public String typeThreeFlag;

	public String typeThreeName;

	public String typeTwoCode;

	public String typeTwoFlag;

	public String typeTwoName;
}
