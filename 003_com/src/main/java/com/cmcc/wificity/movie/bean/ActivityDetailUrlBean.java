/*
 * Carries one labelled set of links, one each for web, WAP, Android and iOS, as a serializable
 * bean on top of ResultHeadBean, with plain getters and setters and no validation.
 */
package com.cmcc.wificity.movie.bean;

import java.io.Serializable;

public class ActivityDetailUrlBean extends ResultHeadBean implements
		Serializable {
	/**
	 * Deserialization accepts only streams written with serialVersionUID 1L.
	 */
	private static final long serialVersionUID = 1L;

	private String linkLbl;
	private String webLink;
	private String wapLink;
	private String androidLink;
	private String iosLink;

	public String getAndroidLink() {
		return androidLink;
	}

	public String getIosLink() {
		return iosLink;
	}

	public String getLinkLbl() {
		return linkLbl;
	}

	public String getWapLink() {
		return wapLink;
	}

	public String getWebLink() {
		return webLink;
	}


	public void setAndroidLink(String androidLink) {
		this.androidLink = androidLink;
	}

	public void setIosLink(String iosLink) {
		this.iosLink = iosLink;
	}

	public void setLinkLbl(String linkLbl) {
		this.linkLbl = linkLbl;
	}

	public void setWapLink(String wapLink) {
		this.wapLink = wapLink;
	}

	public void setWebLink(String webLink) {
		this.webLink = webLink;
	}
}
