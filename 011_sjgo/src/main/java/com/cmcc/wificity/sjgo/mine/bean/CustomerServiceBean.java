package com.cmcc.wificity.sjgo.mine.bean;

import java.io.Serializable;

public class CustomerServiceBean implements Serializable {

	public String phone;
	public String message;
	public String returnReport;
	public String text;

}
