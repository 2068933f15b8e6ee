package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;

public class ActivityBean implements Serializable {

	public String startTime;
	public String id;

}
