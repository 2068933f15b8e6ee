/*
 * Mutable, serializable record of one goods item: identity, prices, stock and sales counts, store
 * details, attributes, tags and activity terms. Every field is private with a plain getter and
 * setter, and public string constants give the external key for many fields, such as price under
 * "goodsVipPrice". No accessor validates or derives a value, so units and ranges depend on whoever
 * fills the bean. List getters return the stored list itself, and each list field is null until
 * its setter runs.
 */
package com.cmcc.wificity.sjgo.goods.bean;

import com.cmcc.wificity.sjgo.common.ResultBean;

import java.io.Serializable;
import java.util.List;

public class GoodsBean extends ResultBean implements Serializable {
	
	private String id;
	private String title;
	private String imageUrl;
	/**
	 * Keyed as "goodsVipPrice" (JPRICE); stored apart from primitivePrice ("goodsPrice") and
	 * activityPrice, and nothing here keeps them consistent.
	 */
	private double price;//底价
	/**
	 * Stored as a String while the prices are doubles, so no rate arithmetic happens in this
	 * class.
	 */
	private String discount;//折扣
	private double primitivePrice;//原始价格
	/**
	 * Keyed as "stockNumber" (JTOTAL_NUM); a long that stays 0 when never set.
	 */
	private long totalNum;//总数
	private long inquantity;//购物车中的数量
	private long salesNum;//销量
	/**
	 * startTime and now are plain longs with no unit enforced here; ActionGoodsBean overrides
	 * their accessors with its own fields.
	 */
	private long startTime;
	private long now;
	private String brandName;
	private List<String> bill;
	/**
	 * Keyed as "imports" (JIS_KJG); false unless setKjg is called.
	 */
	private boolean isKjg;
	private String returnSalesReport;
	private String hascomment;	
	
	private String goodsDesc;//商品介绍
	private String canCoupon;
	private String merchantName;
	private String merchantNo;
	
	private boolean isFreePost;
	/**
	 * orderPrice and orderGoodsImg use the "price" and "goodsImg" keys and are stored apart from
	 * price and imageUrl.
	 */
	private double orderPrice;
	private String orderGoodsImg;
	/**
	 * The channel fields use "store" keys: channelId is "storeId", channel is "storeName",
	 * channelPhone is "storePhone" and channelLogo is "storeLogo".
	 */
	private String channelId;
	private String channel;
	private String channelLogo;//商家logo**
	private String channelPhone;//商家电话**
	private double goodsWeight;//商品重量**
	/**
	 * Per-selection entries holding a count, an extid and attributes; null until set.
	 */
	private List<GoodsSPBean> goodsSPListBean;	
	private List<TagBean> tagListBean;
	private boolean isJoinActivity;
	private long activityTotalNum;//活动总数**
	/**
	 * ActionGoodsBean overrides getActId and setActId, so on that subclass this field is not
	 * reached through those methods.
	 */
	private String actId;//活动id**
	/**
	 * A String here, while ActionGoodsBean keeps a separate int type with its own accessors;
	 * setting one leaves the other unchanged.
	 */
	private String activityType;//活动类型**
	private double activityPrice;//活动价格**
	private long activityGoodsEnum;
	private long endTime;//活动结束时间**
	private String addCart;//是否可以加入购物车**
	/**
	 * Keyed as "activityLimitNumber" (JQUOTA).
	 */
	private long quota;//活动限购量**
	private String grantfee;//佣金**
	private String productType;//商品类型**
	private double tax;//税费**
	private String refundsNote;
	private String goodsAbout;
	/**
	 * Keyed as "goodsExtid" (JCARGO_ID), the same key string GoodsSPBean uses for its goodsExtid.
	 */
	private String cargoId;
	private String packageList;
	/**
	 * Two image lists with their own keys; both null until set, and the getters return the same
	 * list objects.
	 */
	private List<String> goodsSpecImages1;
	private List<String> goodsSpecImages2;
	public List<String> getGoodsSpecImages1() {
		return goodsSpecImages1;
	}

	public void setGoodsSpecImages1(List<String> goodsSpecImages1) {
		this.goodsSpecImages1 = goodsSpecImages1;
	}

	public List<String> getGoodsSpecImages2() {
		return goodsSpecImages2;
	}

	public void setGoodsSpecImages2(List<String> goodsSpecImages2) {
		this.goodsSpecImages2 = goodsSpecImages2;
	}



	/**
	 * goodsAttrBean and goodsAttrsBean are separate lists with separate accessors; filling one
	 * leaves the other null or unchanged.
	 */
	private List<GoodsAttrsBean> goodsAttrBean;
	private List<GoodsAttrsBean> goodsAttrsBean;

	/**
	 * Returns the pinkage field declared just below; its key is "pinkage".
	 */
	public String getPinkage() {
		return pinkage;
	}

	public void setPinkage(String pinkage) {
		this.pinkage = pinkage;
	}

	private String pinkage;


	public String getGoodsAbout() {
		return goodsAbout;
	}

	public void setGoodsAbout(String goodsAbout) {
		this.goodsAbout = goodsAbout;
	}

	/**
	 * A fixed version id: older serialized forms still load after compatible changes such as added
	 * fields, which then take their defaults.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Each constant holds the external name for a field, which often differs from the field's own
	 * name, e.g. JID is "goodsId" for id and JTITLE is "goodsName" for title.
	 */
	public static final String JIS_KJG = "imports";
	public static final String JID = "goodsId";
	public static final String JTITLE = "goodsName";
	public static final String JIMAGE_URL = "goodsImage";
	public static final String JPRICE = "goodsVipPrice";
	public static final String JPRIMITIVE_PRICE = "goodsPrice";
	public static final String JTOTAL_NUM = "stockNumber";
	public static final String JHAS_BUY_NUM = "purchased";
	public static final String JINQUANTITY = "inquantity";
	public static final String JATTRIBUTE = "attribute";
	public static final String JATTRIBUTES = "attributes";
	public static final String JATTRIBUTESNUM = "attributesNum";
	public static final String JTAGS = "tags";
	public static final String JNOW = "now";
	public static final String JSTART_TIME = "startTime";
	public static final String JGOODS_ABOUT = "goodsAbout";
	public static final String JORDER_IMAGE_URL = "goodsImg";
	public static final String JORDER_PRICE = "price";
	/**
	 * productType is keyed in lowercase as "producttype", and tax is keyed as "taxRate".
	 */
	public static final String JPRODUCT_TYPE = "producttype";
	public static final String JTAX = "taxRate";
	public static final String JACTIVITY_TOTAL_NUM = "activityStockNumber";
	public static final String JACTICE_PRICE = "goodsActivityPrice";
	public static final String JGRANT_FEE="grantfee";
	public static final String JGOODS_SPEC_IMAGES1="goodsSpecImages1";
	public static final String JGOODS_SPEC_IMAGES2="goodsSpecImages2";

	public static final String JPINKAGE = "pinkage";


	public static final String JCHANNEL = "storeName";
	public static final String JCHANNELID = "storeId";
	public static final String JPACKAGE_LIST = "packageList";
	public static final String JGOODS_DESC= "goodsDesc";
	/**
	 * Key for isFreePost, which is read through isFreePost() and written through setFreePost.
	 */
	public static final String JIS_FREE_POST= "isFreeShipping";
	public static final String JBILL= "bill";
	public static final String JJOIN_ACTIVITY ="joinActivity";
	public static final String JHAS_COMMENT ="hascomment";
	public static final String JACTIVITY_ENUM = "activityGoodsEnum";
	public static final String JEND_TIME = "endTime";
	public static final String JADDCART = "addCart";
	public static final String JQUOTA = "activityLimitNumber";
	public static final String JGOODS_WEIGHT = "goodsWeight";
	public static final String JCHANNEL_PHONE = "storePhone";
	public static final String JCHANNEL_LOGO = "storeLogo";
	public static final String JACTSTATE = "actState";
	public static final String JACTID = "actId";
	public static final String JACTIVITY_TYPE = "activityType";
	public static final String JCAN_COUPON = "canCoupon";
	public static final String JREFUNDS_NOTE = "refundsNote";
	public static final String JBRAND_NAME = "brandName";
	public static final String JRETURN_SALES_REPORT = "returnSalesReport";
	public static final String JCARGO_ID = "goodsExtid";
	/**
	 * Merchant keys are all lowercase, unlike the camel-case field names merchantName and
	 * merchantNo.
	 */
	public static final String JMERCHANT_NAME = "merchantname";
	public static final String JMERCHANT_NO = "merchantno";


	/**
	 * Returns this class's actId; on an ActionGoodsBean the override answers instead.
	 */
	public String getActId() {
		return actId;
	}

	public long getActivityGoodsEnum() {
		return activityGoodsEnum;
	}

	public double getActivityPrice() {
		return activityPrice;
	}

	public long getActivityTotalNum() {
		return activityTotalNum;
	}

	public String getActivityType() {
		return activityType;
	}

	public String getAddCart() {
		return addCart;
	}

	public List<String> getBill() {
		return bill;
	}

	public String getBrandName() {
		return brandName;
	}

	public String getCanCoupon() {
		return canCoupon;
	}

	public String getCargoId() {
		return cargoId;
	}

	public String getChannel() {
		return channel;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getChannelLogo() {
		return channelLogo;
	}

	public String getChannelPhone() {
		return channelPhone;
	}

	public String getDiscount() {
		return discount;
	}

	public long getEndTime() {
		return endTime;
	}

	/**
	 * Returns goodsAttrBean, not goodsAttrsBean; getGoodsAttrsBean reads the other list.
	 */
	public List<GoodsAttrsBean> getGoodsAttrBean() {
		return goodsAttrBean;
	}

	public List<GoodsAttrsBean> getGoodsAttrsBean() {
		return goodsAttrsBean;
	}

	public String getGoodsDesc() {
		return goodsDesc;
	}

	public List<GoodsSPBean> getGoodsSPListBean() {
		return goodsSPListBean;
	}

	public double getGoodsWeight() {
		return goodsWeight;
	}

	public String getGrantfee() {
		return grantfee;
	}

	public String getHascomment() {
		return hascomment;
	}

	public String getId() {
		return id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public long getInquantity() {
		return inquantity;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public String getMerchantNo() {
		return merchantNo;
	}

	/**
	 * On an ActionGoodsBean the override returns that subclass's own now field instead.
	 */
	public long getNow() {
		return now;
	}

	public String getOrderGoodsImg() {
		return orderGoodsImg;
	}

	public double getOrderPrice() {
		return orderPrice;
	}

	public String getPackageList() {
		return packageList;
	}

	public double getPrice() {
		return price;
	}

	public double getPrimitivePrice() {
		return primitivePrice;
	}

	public String getProductType() {
		return productType;
	}

	public long getQuota() {
		return quota;
	}

	public String getRefundsNote() {
		return refundsNote;
	}

	public String getReturnSalesReport() {
		return returnSalesReport;
	}

	public long getSalesNum() {
		return salesNum;
	}

	public long getStartTime() {
		return startTime;
	}

	public List<TagBean> getTagListBean() {
		return tagListBean;
	}

	public double getTax() {
		return tax;
	}

	public String getTitle() {
		return title;
	}

	public long getTotalNum() {
		return totalNum;
	}

	/**
	 * Boolean getters use the "is" prefix while their setters drop it: setFreePost,
	 * setJoinActivity and setKjg.
	 */
	public boolean isFreePost() {
		return isFreePost;
	}

	public boolean isJoinActivity() {
		return isJoinActivity;
	}

	public boolean isKjg() {
		return isKjg;
	}

	public void setActId(String actId) {
		this.actId = actId;
	}

	public void setActivityGoodsEnum(long activityGoodsEnum) {
		this.activityGoodsEnum = activityGoodsEnum;
	}

	public void setActivityPrice(double activityPrice) {
		this.activityPrice = activityPrice;
	}

	public void setActivityTotalNum(long activityTotalNum) {
		this.activityTotalNum = activityTotalNum;
	}

	public void setActivityType(String activityType) {
		this.activityType = activityType;
	}

	public void setAddCart(String addCart) {
		this.addCart = addCart;
	}

	public void setBill(List<String> bill) {
		this.bill = bill;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public void setCanCoupon(String canCoupon) {
		this.canCoupon = canCoupon;
	}

	public void setCargoId(String cargoId) {
		this.cargoId = cargoId;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setChannelLogo(String channelLogo) {
		this.channelLogo = channelLogo;
	}

	public void setChannelPhone(String channelPhone) {
		this.channelPhone = channelPhone;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setFreePost(boolean isFreePost) {
		this.isFreePost = isFreePost;
	}

	public void setGoodsAttrBean(List<GoodsAttrsBean> goodsAttrBean) {
		this.goodsAttrBean = goodsAttrBean;
	}

	public void setGoodsAttrsBean(List<GoodsAttrsBean> goodsAttrsBean) {
		this.goodsAttrsBean = goodsAttrsBean;
	}

	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}

	public void setGoodsSPListBean(List<GoodsSPBean> goodsSPListBean) {
		this.goodsSPListBean = goodsSPListBean;
	}

	public void setGoodsWeight(double goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public void setGrantfee(String grantfee) {
		this.grantfee = grantfee;
	}
	public void setHascomment(String hascomment) {
		this.hascomment = hascomment;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setInquantity(long inquantity) {
		this.inquantity = inquantity;
	}

	public void setJoinActivity(boolean isJoinActivity) {
		this.isJoinActivity = isJoinActivity;
	}

	public void setKjg(boolean isKjg) {
		this.isKjg = isKjg;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public void setMerchantNo(String merchantNo) {
		this.merchantNo = merchantNo;
	}

	public void setNow(long now) {
		this.now = now;
	}

	public void setOrderGoodsImg(String orderGoodsImg) {
		this.orderGoodsImg = orderGoodsImg;
	}

	public void setOrderPrice(double orderPrice) {
		this.orderPrice = orderPrice;
	}

	public void setPackageList(String packageList) {
		this.packageList = packageList;
	}

	/**
	 * No check on sign or range; any double, including negative or NaN, is stored as given.
	 */
	public void setPrice(double price) {
		this.price = price;
	}

	public void setPrimitivePrice(double primitivePrice) {
		this.primitivePrice = primitivePrice;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public void setQuota(long quota) {
		this.quota = quota;
	}

	public void setRefundsNote(String refundsNote) {
		this.refundsNote = refundsNote;
	}

	public void setReturnSalesReport(String returnSalesReport) {
		this.returnSalesReport = returnSalesReport;
	}

	public void setSalesNum(long salesNum) {
		this.salesNum = salesNum;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setTagListBean(List<TagBean> tagListBean) {
		this.tagListBean = tagListBean;
	}
	public void setTax(double tax) {
		this.tax = tax;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * Accepts any long; nothing here relates it to salesNum, inquantity or activityTotalNum.
	 */
	public void setTotalNum(long totalNum) {
		this.totalNum = totalNum;
	}

}
