package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;
import com.cmcc.wificity.sjgo.cate.bean.CategoryBean;
import java.util.List;

public class HotCategoryBean implements Serializable {

	public String id;
	public String image;
	public String name;
	public String note;
	public List<CategoryBean> categories;

}
