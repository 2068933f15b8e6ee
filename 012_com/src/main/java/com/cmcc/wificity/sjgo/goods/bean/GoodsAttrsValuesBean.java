package com.cmcc.wificity.sjgo.goods.bean;

import java.io.Serializable;

public class GoodsAttrsValuesBean implements Serializable {

	private String valueId;
	private String valueName;

	public String getValueId() {
		return valueId;
	}

	public String getValueName() {
		return valueName;
	}

	public void setValueId(String valueId) {
		this.valueId = valueId;
	}

	public void setValueName(String valueName) {
		this.valueName = valueName;
	}

}
