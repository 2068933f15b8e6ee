package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;

public class PostageBean implements Serializable {

	public String note;
	public String postage;
	public String freeLimit;
	public String description;
	public double postageFee;
	public String freePostageThreshold;
	public double postageBase;
	public String postageNote;

}
