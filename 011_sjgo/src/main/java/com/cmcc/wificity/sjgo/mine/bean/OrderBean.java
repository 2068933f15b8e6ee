package com.cmcc.wificity.sjgo.mine.bean;

import java.io.Serializable;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;

public class OrderBean implements Serializable {

	public String soid;
	public String alipayId;
	public String couponImage;
	public String payUrl;
	public double ordersum;
	public double taxprice;
	public double mallprice;
	public String storemobile;
	public String logisticsCompany;
	public String logisticsNumber;
	public String type;
	public String url;
	public String status;
	public double transportation;
	public String payway;
	public GoodsBean[] goods;

}
