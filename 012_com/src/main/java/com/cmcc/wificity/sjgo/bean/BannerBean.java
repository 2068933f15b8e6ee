package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;

public class BannerBean implements Serializable {

	public String imgUrl;
	public String linkType;
	public String otherId;
	public String position;
	public String targetId;
	public String targetName;

}
