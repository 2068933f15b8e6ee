package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;
import java.util.List;

public class SideItemData implements Serializable {

	public String storeId;
	public String storeName;
	public String youthName;
	public String youthYn;
	public String adImage;
	public String goodsMoney;
	public String contentUrl;
	public String youthPhone;
	public String contentTop;
	public String agStore;
	public List<PayMethodBean> payMethods;
	public String label;
	public String linkId;
	public String title;
	public String content;

}
