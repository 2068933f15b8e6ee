package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;
import java.util.List;

public class AllSearchInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<SearchInfo> infos;

	public void setInfos(List<SearchInfo> infos) {
		this.infos = infos;
	}

	public List<SearchInfo> getInfos() {
		return infos;
	}
}
