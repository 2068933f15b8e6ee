package com.cmcc.wificity.sjgo.bean;

import java.util.LinkedHashMap;

/**
 * 分类树型结构
 * */
public final class CategoryTreeBean {
	/** 名称 */
	public String name;

	/** 键值 */
	public String value;

	/** 孩子节点 */
	public LinkedHashMap<String, CategoryTreeBean> children;
}
