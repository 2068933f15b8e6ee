/*
 * Serializable data holder for one order, with amount, status, delivery, contact and recipient
 * fields that are public and have no accessors or checks.
 */
package com.cmcc.wificity.area10088.soft.bean.order;

import com.cmcc.wificity.area10088.soft.bean.phone.PhoneSimpleInfo;

import java.io.Serializable;

public class OrderDetail implements Serializable {
	
	/**
	 * A fixed version id keeps serialized objects readable while the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	public static final int STATUS_WAITING_DELIVER = 1;//待发货（已付款）
	public static final int STATUS_DELIVERED = 2;//已发货
	public static final int STATUS_SUCCESS = 3;//交易成功（客户已收货）
	public static final int STATUS_RETURN = 4;//退货
	public static final int STATUS_CANCEL = 5;//订单取消
	public static final int STATE_NOT_COMMENTED = 0;//客户未评论
	public static final int STATE_HAD_COMMENTED = 1;//已评论
	public String id;
	public String name;//订单名称
	public float totalFee;//订单总金额
	/**
	 * Nothing here restricts this to the STATUS_ codes 1 to 5; any int is accepted.
	 */
	public int status;//订单状态
	public String statusName;
	public int num;//商品数量
	public String logistics_id;//物流公司编号
	public String exp_delivery_id;//物流单号
	public String logistics;//物流公司名称
	public String phone;//联系电话
	public String address;//配送地址
	public boolean hadTakeComment;//是否收货之后已评论
	public String createTime;
	public PhoneSimpleInfo phoneInfo;
	public String ACCEPT_ID;//收货人ID
	public String ACCEPT_NAME;//收货人姓名
}
