package com.cmcc.wificity.sjgo.web.bean;

import java.io.Serializable;

public class TagZoneBean implements Serializable {

	private String linkType;
	private String targetName;
	private String targetId;

	public String getLinkType() {
		return linkType;
	}

	public String getTargetName() {
		return targetName;
	}

	public String getTargetId() {
		return targetId;
	}

}
