package com.cmcc.wificity.sjgo.mine.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryGroupBean implements Serializable {

	public String date;
	public List<CategoryItemBean> items;
	public String title;
	public String clsId;
	public String clsImg;
	public String clsName;
	public String clsNote;
	public String list;

}
