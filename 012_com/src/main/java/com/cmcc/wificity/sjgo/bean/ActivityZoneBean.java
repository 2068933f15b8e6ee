package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;

public class ActivityZoneBean implements Serializable {

	public String btnId;
	public String startTime;
	public String tubiao;

}
