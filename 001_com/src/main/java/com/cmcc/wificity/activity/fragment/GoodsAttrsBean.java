/*
 * Serializable attribute of a goods item, made of akey, aname, aid and a list of
 * GoodsAttrsValuesBean options. The J-prefixed constants give the key text for each part.
 * GoodsBean and GoodsSPBean both hold lists of this type.
 */
package com.cmcc.wificity.activity.fragment;

import com.cmcc.wificity.sjgo.goods.bean.GoodsAttrsValuesBean;

import java.io.Serializable;
import java.util.List;

public class GoodsAttrsBean implements Serializable  {
	public static final String  JAKEY = "akey" ;
    public static final String  JANAME = "aname" ;
    /**
     * The "values" key corresponds to goodsAttrsValuesListBean; there is no field named values.
     */
    public static final String  JVALUES = "values" ;
    public static final String  JAID = "aid" ;
    
	private static final long serialVersionUID = 1L;
	private String akey;
	private String aname;
	private String aid;
	private List<GoodsAttrsValuesBean> goodsAttrsValuesListBean;
	
	public String getAid() {
		return aid;
	}
	public String getAkey() {
		return akey;
	}
	public String getAname() {
		return aname;
	}
	public List<GoodsAttrsValuesBean> getGoodsAttrsValuesListBean() {
		return goodsAttrsValuesListBean;
	}
	public void setAid(String aid) {
		this.aid = aid;
	}
	public void setAkey(String akey) {
		this.akey = akey;
	}
	public void setAname(String aname) {
		this.aname = aname;
	}
	/**
	 * Stores the given list reference without copying. null is accepted and later returned by the
	 * getter.
	 */
	public void setGoodsAttrsValuesListBean(
			List<GoodsAttrsValuesBean> goodsAttrsValuesListBean) {
		this.goodsAttrsValuesListBean = goodsAttrsValuesListBean;
	}
	

}
