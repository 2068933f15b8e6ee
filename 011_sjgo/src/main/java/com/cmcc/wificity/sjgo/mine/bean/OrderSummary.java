package com.cmcc.wificity.sjgo.mine.bean;

import java.io.Serializable;

public class OrderSummary implements Serializable {

	public int totalRecord;
	public int pageNow;
	public int pageOffset;
	public int totalPage;

}
