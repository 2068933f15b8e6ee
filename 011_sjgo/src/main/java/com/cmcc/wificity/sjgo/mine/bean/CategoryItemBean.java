package com.cmcc.wificity.sjgo.mine.bean;

import java.io.Serializable;

public class CategoryItemBean implements Serializable {

	public String content;
	public String time;
	public String name;
	public String account;

}
