package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;
import java.util.List;

public class SearchResultBean implements Serializable {

	public String keyword;
	public String nums;
	public List<SearchItemBean> list;

}
