package com.cmcc.wificity.area10088.soft.bean.phone;

import com.cmcc.wificity.area10088.soft.bean.common.Comment;
import com.cmcc.wificity.area10088.soft.bean.order.OrderDetail;

import java.io.Serializable;

/** A phone as lists show it; prices are -1 when unknown, score is out of 10. */
public class PhoneSimpleInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String id;
	public String model;
	public String img_url;
	public String description;
	public float pre_price = -1;
	public float price = -1;
	public int score;
	public int sale_num;
	public int praise_num;
	public int com_num;
	public Comment newestCommentInfo = new Comment();
	public OrderDetail orderDetail;
}
