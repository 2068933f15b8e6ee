package com.cmcc.wificity.activity.bean;

import java.io.Serializable;
import java.util.List;

public class ApiResponseBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public String code;

	public List<GridItemBean> items;
}
