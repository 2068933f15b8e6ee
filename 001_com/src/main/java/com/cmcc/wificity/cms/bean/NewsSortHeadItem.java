package com.cmcc.wificity.cms.bean;

import java.io.Serializable;

/**
 * One CMS column: its id and name.
 */
public class NewsSortHeadItem implements Serializable {
	private String CMSID;
	private String name;

	public String getCMSID() {
		return CMSID;
	}

	public void setCMSID(String CMSID) {
		this.CMSID = CMSID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
