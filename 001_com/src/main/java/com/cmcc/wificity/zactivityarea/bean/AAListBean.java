package com.cmcc.wificity.zactivityarea.bean;

import java.io.Serializable;
import java.util.List;

/** The user's activity groups: the reported total and the lists split by operateType. */
public class AAListBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int list_size;
	private List<ActivityBean> operateTypeList;
	private List<ActivityBean> unOperateTypeList;

	public int getList_size() {
		return list_size;
	}

	public void setList_size(int list_size) {
		this.list_size = list_size;
	}

	public void setOperateTypeList(List<ActivityBean> operateTypeList) {
		this.operateTypeList = operateTypeList;
	}

	public void setUnOperateTypeList(List<ActivityBean> unOperateTypeList) {
		this.unOperateTypeList = unOperateTypeList;
	}
}
