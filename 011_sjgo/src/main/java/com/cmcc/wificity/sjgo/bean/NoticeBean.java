package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;
import java.util.List;

public class NoticeBean implements Serializable {

	public String title;
	public String content;
	public String grantRule;
	public List<PaymentMethodBean> payMethods;

}
