package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;

public class SearchItemBean implements Serializable {

	public int tag;
	public String tagId;
	public String tagName;
	public String nums;
	public String goodsExtId;

}
