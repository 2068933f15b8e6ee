package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;

public class SideItemBean implements Serializable {

	public String adImage;
	public String label;
	public String linkId;

}
