package com.cmcc.wificity.sjgo.goods.bean;

import java.io.Serializable;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import java.util.List;

public class IndexGoodsResult implements Serializable {

	public List<GoodsBean> goodsList;
	public List<GoodsBean> recommendList;
	public String bannerUrl;

}
