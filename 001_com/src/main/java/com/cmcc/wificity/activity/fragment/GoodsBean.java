/*
 * Serializable record of one goods item, which is also a ResultBean. It carries prices, stock and
 * sale counts, store details, activity timing, tags, attribute lists and spec entries. Next to
 * most fields sits a public J-prefixed constant holding the key text for that field, and that text
 * often differs from the field name. Fields are filled through setters and read through getters
 * with no validation and no derived values, so nothing ties stock, quota and sold counts together.
 * Spec combinations hang off goodsSPListBean as GoodsSPBean entries, each carrying its own
 * GoodsAttrsBean list.
 */
package com.cmcc.wificity.activity.fragment;

import java.io.Serializable;
import java.util.List;

public class GoodsBean extends ResultBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each constant names the key for the field declared just after it, and key and field names
     * often differ. For example, JID "goodsId" goes with id, and JCARGO_ID "goodsExtid" goes with
     * cargoId.
     */
    public static final String JID = "goodsId";
    private String id;

    public static final String JCARGO_ID = "goodsExtid";
    private String cargoId;

    public static final String JTITLE = "goodsName";
    private String title;

    /**
     * Three prices come from three keys: goodsVipPrice fills price, goodsPrice fills
     * primitivePrice, and goodsActivityPrice fills activityPrice. All three are doubles, so a sum
     * such as 0.1 + 0.2 yields 0.30000000000000004 rather than an exact amount.
     */
    public static final String JPRICE = "goodsVipPrice";
    private double price;

    public static final String JPRIMITIVE_PRICE = "goodsPrice";
    private double primitivePrice;

    public static final String JACTICE_PRICE = "goodsActivityPrice";
    private double activityPrice;

    /**
     * taxRate is stored as a double, and this class never applies it to any price.
     */
    public static final String JTAX = "taxRate";
    private double tax;

    /**
     * pinkage stays a string. isFreePost is a separate boolean filled from isFreeShipping, and
     * nothing here keeps the two in step.
     */
    public static final String JPINKAGE = "pinkage";
    private String pinkage;

    public static final String JGRANT_FEE = "grantfee";
    private String grantfee;

    public static final String JGOODS_ABOUT = "goodsAbout";
    private String goodsAbout;

    public static final String JGOODS_DESC = "goodsDesc";
    private String goodsDesc;

    /**
     * The channel fields take store keys: storeId fills channelId, storeName fills channel,
     * storePhone fills channelPhone, and storeLogo fills channelLogo.
     */
    public static final String JCHANNELID = "storeId";
    private String channelId;

    public static final String JCHANNEL = "storeName";
    private String channel;

    public static final String JCHANNEL_PHONE = "storePhone";
    private String channelPhone;

    public static final String JCHANNEL_LOGO = "storeLogo";
    private String channelLogo;

    // 是否包邮
    public static final String JIS_FREE_POST = "isFreeShipping";
    private boolean isFreePost;

    /**
     * goodsImage fills imageUrl, while goodsImg further down fills orderGoodsImg. The two keys
     * differ by only a few letters but feed different fields.
     */
    public static final String JIMAGE_URL = "goodsImage";
    private String imageUrl;

    // 标签
    public static final String JTAGS = "tags";
    private List<TagBean> tagListBean;

    // 图片
    public static final String JORDER_IMAGE_URL = "goodsImg";
    private String orderGoodsImg;

    /**
     * The key "price" fills orderPrice, not the price field, which reads goodsVipPrice.
     */
    public static final String JORDER_PRICE = "price";
    private double orderPrice;

    // 库存总量
    public static final String JTOTAL_NUM = "stockNumber";
    /**
     * totalNum, inquantity, quota, salesNum and activityTotalNum are independent longs. A quota
     * larger than the stock, or a sold count above it, is stored without complaint.
     */
    private long totalNum;

    public static final String JINQUANTITY = "inquantity";
    private long inquantity;

    public static final String JQUOTA = "activityLimitNumber";
    private long quota;

    // 当前时间
    public static final String JNOW = "now";
    /**
     * now, startTime and endTime are longs whose units this class does not fix. Nothing checks
     * that startTime is before endTime, or that now falls between them.
     */
    private long now;
    // 开始时间
    public static final String JSTART_TIME = "startTime";
    private long startTime;
    // 结束时间
    public static final String JEND_TIME = "endTime";
    private long endTime;

    public static final String JMERCHANT_NO = "merchantno";
    private String merchantNo;

    public static final String JMERCHANT_NAME = "merchantname";
    private String merchantName;

    public static final String JPRODUCT_TYPE = "producttype";
    private String productType;// 商品类型

    public static final String JBILL = "bill";
    private List<String> bill;

    // 是否跨境购
    public static final String JIS_KJG = "imports";
    /**
     * isKjg is read from the key "imports", not from a key named after the field.
     */
    private boolean isKjg;// 是否跨境购

    // 购买数量
    public static final String JHAS_BUY_NUM = "purchased";
    /**
     * salesNum is filled from the "purchased" key.
     */
    private long salesNum;

    // 活动id
    public static final String JACTID = "actId";
    private String actId;

    // 活动时间类型
    public static final String JACTSTATE = "actState";
    /**
     * JACTSTATE, with key "actState", pairs with activityGoodsEnum. Further down, JACTIVITY_ENUM
     * holds the key text "activityGoodsEnum" and has no field of its own after it.
     */
    private long activityGoodsEnum;

    // 活动类型
    public static final String JACTIVITY_TYPE = "activityType";
    private String activityType;

    // 活动总库存
    public static final String JACTIVITY_TOTAL_NUM = "activityStockNumber";
    private long activityTotalNum;
    
    public static final String JJOIN_ACTIVITY = "joinActivity";
    /**
     * The getter is isJoinActivity and the setter is setJoinActivity, so the bean property name is
     * joinActivity, without the "is".
     */
    private boolean isJoinActivity;
    
    public static final String JACTIVITY_ENUM = "activityGoodsEnum";

    public static final String JRETURN_SALES_REPORT = "returnSalesReport";
    private String returnSalesReport;
    
    // 判断可否添加到购物车
    public static final String JADDCART = "addCart";
    /**
     * addCart is kept as a string rather than a boolean, so callers compare its text themselves.
     */
    private String addCart;
    
    
    /**
     * No key constant sits beside this list. Each GoodsSPBean in it carries goodsExtid, an
     * attribute list and a num count.
     */
    private List<GoodsSPBean> goodsSPListBean;

    // 评论状态
    public static final String JHAS_COMMENT = "hascomment";
    /**
     * JHAS_COMMENT, declared above, belongs to hascomment further down. The keys "attributes" and
     * "attribute" go with goodsAttrBean and goodsAttrsBean. These two lists differ by one letter,
     * as do their getters and setters, so it is easy to pick the wrong one.
     */
    public static final String JATTRIBUTES = "attributes";
    private List<GoodsAttrsBean> goodsAttrBean;
    public static final String JATTRIBUTE = "attribute";
    //属性----选项。二维数组
    private List<GoodsAttrsBean> goodsAttrsBean;

    private String hascomment;
    
    //商品重量
    public static final String JGOODS_WEIGHT = "goodsWeight";
    private double goodsWeight;
    
    //退换货说明
    public static final String JREFUNDS_NOTE = "refundsNote";
    private String refundsNote;
    
    //属性数组长度
    public static final String JATTRIBUTESNUM = "attributesNum";
    
    /**
     * discount has no key constant beside it, and JATTRIBUTESNUM above it has no field.
     */
    private String discount;// 优惠满减
    
    //规格图片
    public static final String JGOODS_SPEC_IMAGES1 = "goodsSpecImages1";
    public static final String JGOODS_SPEC_IMAGES2 = "goodsSpecImages2";
    /**
     * The two spec image lists are kept separately under goodsSpecImages1 and goodsSpecImages2,
     * each as a list of strings.
     */
    private List<String> goodsSpecImages1;
    private List<String> goodsSpecImages2;
    
    public static final String JPACKAGE_LIST = "packageList";
    private String packageList;
   
    //是否可用优惠券
    public static final String JCAN_COUPON = "canCoupon";
    /**
     * canCoupon is a string flag, so its meaning depends on the text the caller stores.
     */
    private String canCoupon;
    
    public static final String JBRAND_NAME = "brandName";
    private String brandName;
    
	
	
	
	/**
	 * Getters return stored references. Lists are not copied, so changing a returned list changes
	 * this bean.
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
	public String getGoodsAbout() {
		return goodsAbout;
	}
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
	public List<String> getGoodsSpecImages1() {
		return goodsSpecImages1;
	}
	public List<String> getGoodsSpecImages2() {
		return goodsSpecImages2;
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
	public String getPinkage() {
		return pinkage;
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
	 * The getter isFreePost and the setter setFreePost make the bean property freePost. isKjg and
	 * setKjg likewise make kjg.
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
	/**
	 * Setters store values as given. A negative price or quota, or a null list, is kept unchanged.
	 */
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
	public void setGoodsAbout(String goodsAbout) {
		this.goodsAbout = goodsAbout;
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
	public void setGoodsSpecImages1(List<String> goodsSpecImages1) {
		this.goodsSpecImages1 = goodsSpecImages1;
	}
	public void setGoodsSpecImages2(List<String> goodsSpecImages2) {
		this.goodsSpecImages2 = goodsSpecImages2;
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
	public void setPinkage(String pinkage) {
		this.pinkage = pinkage;
	}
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
	public void setTotalNum(long totalNum) {
		this.totalNum = totalNum;
	}
    
}
