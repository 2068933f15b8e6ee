package com.cmcc.wificity.entity;

import java.io.Serializable;

public class PhoneInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public int cid;

	public String deviceId;

	public int lac;

	public String line1Number;

	public String simSerialNumber;

	public int simState;

	public String subscriberId;
}
