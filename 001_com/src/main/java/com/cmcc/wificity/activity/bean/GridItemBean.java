package com.cmcc.wificity.activity.bean;

import java.io.Serializable;

public class GridItemBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public String description;

	public String id;

	public String imageUrl;
}
