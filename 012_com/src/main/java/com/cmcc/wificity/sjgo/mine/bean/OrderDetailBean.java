package com.cmcc.wificity.sjgo.mine.bean;

import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean implements Serializable {

	public String orderSum;
	public String soid;
	public String orderTime;
	public String storeCode;
	public String receiveContact;
	public String receiveAddress;
	public String receiveCellphone;
	public long payTime;
	public long endTime;
	public int invoiceType;
	public String invoiceName;
	public String invoiceTitle;
	public String customerId;
	public String payWay;
	public String state;
	public double orderActual;
	public String payUrl;
	public String storeName;
	public String storeLogo;
	public String storeMobile;
	public String storePhone;
	public String storeLoge;
	public List<GoodsBean> goodsList;
	public String returnSalesReport;
	public String refundsNote;
	public String orderNo;
	public String total;
	public String payStatus;
	public String invoiceRemark;
	public String orderState;
	public String deliveryStatus;
	public String payOrderId;
	public String remark;
	public String goodsImageUrl;
	public String phone;
	public String storeId;
	public long receiveTime;
	public long shipTime;
	public String goods;

}
