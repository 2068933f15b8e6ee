package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;
import java.util.List;

public class StoreBean implements Serializable {

	public String id;
	public String image;
	public String logo;
	public String name;
	public String state;
	public String iconUrl;
	public String title;
	public String summary;
	public String storeId;
	public String storeName;
	public String youth;
	public String youthYn;
	public String storeAdImage;
	public String goodsMoney;
	public String contentUrl;
	public String youthPhone;
	public String contentTop;
	public String agStore;
	public List<ChannelBean> channels;
	public String storeImage;
	public String storeLogo;
	public String imagePath;
	public String storeInfo;
	public String key;

}
