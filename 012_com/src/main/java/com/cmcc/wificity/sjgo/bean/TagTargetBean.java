package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;

public class TagTargetBean implements Serializable {

	public String type;
	public String title;
	public String targetId;
	public String extId;

}
