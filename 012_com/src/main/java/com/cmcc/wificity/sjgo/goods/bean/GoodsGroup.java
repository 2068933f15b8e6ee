/*
 * A named group holding goods and related goods lists, both starting empty.
 */
package com.cmcc.wificity.sjgo.goods.bean;

import java.util.ArrayList;
import java.util.List;

public final class GoodsGroup {
	public String groupName;
	public List<GoodsBean> goodsList = new ArrayList<>();
	public List<GoodsBean> relatedGoodsList=new ArrayList<>();
}
