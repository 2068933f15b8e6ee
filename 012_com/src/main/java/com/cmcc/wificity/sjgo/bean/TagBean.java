package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;

public class TagBean implements Serializable {

	public String tagId;
	public String tagImg;
	public String tagName;
	public String type;
	public String imageUrl;

}
