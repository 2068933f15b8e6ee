package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;

public class SearchItem implements Serializable {

	public String type;
	public String id;
	public String name;
	public String extId;

}
