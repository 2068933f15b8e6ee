package com.cmcc.wificity.violation.notice;

import java.io.Serializable;

/** One row of the guide list: an article (its CMS id) or, type -1, a heading that opens nothing. */
public class LocalCMSBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private int type;
	private String title;
	private String id;

	public LocalCMSBean(int type, String title, String id) {
		this.type = type;
		this.title = title;
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getId() {
		return id;
	}
}
