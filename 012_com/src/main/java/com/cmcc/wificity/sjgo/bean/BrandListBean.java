package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;
import java.util.List;

public class BrandListBean implements Serializable {

	private String result_code;
	private List<AddressBean2> list;
	private String result_msg;

	public String getResult_code() {
		return result_code;
	}

	public List<AddressBean2> getList() {
		return list;
	}

	public void setResult_code(String result_code) {
		this.result_code = result_code;
	}

	public void setResult_msg(String result_msg) {
		this.result_msg = result_msg;
	}

	public void setList(List<AddressBean2> list) {
		this.list = list;
	}

}
