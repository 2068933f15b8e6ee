package com.cmcc.wificity.sjgo.mine.bean;

import java.io.Serializable;

public class MineCategoryBean implements Serializable {

	public String items;
	public String title;

}
