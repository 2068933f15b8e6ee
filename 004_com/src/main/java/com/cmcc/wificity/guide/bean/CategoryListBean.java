/*
 * One page of NewsBean rows plus pageNum and totalPages; list starts empty, not null.
 */
package com.cmcc.wificity.guide.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CategoryListBean implements Serializable {
	public List<NewsBean> list = new ArrayList<NewsBean>();
	public int pageNum;
	public int totalPages;
}
