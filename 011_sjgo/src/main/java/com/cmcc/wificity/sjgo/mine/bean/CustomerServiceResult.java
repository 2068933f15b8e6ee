package com.cmcc.wificity.sjgo.mine.bean;

import java.io.Serializable;

public class CustomerServiceResult implements Serializable {

	public String code;
	public CustomerServiceBean data;
	public int status;
	public String msg;

}
