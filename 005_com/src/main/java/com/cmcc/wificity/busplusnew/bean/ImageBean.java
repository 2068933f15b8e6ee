package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;

public class ImageBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String netUrl;

	public String getNetUrl() {
		return netUrl;
	}
}
