package com.cmcc.wificity.sjgo.mine.bean;

import java.io.Serializable;

public class OrderListData implements Serializable {

	public String tokenId;
	public OrderSummary summary;
	public OrderCountBean counts;
	public OrderBean[] orders;

}
