/*
 * Carries everything for one order submission: receiver contact and address, real-name identity
 * details, payment, shipping and invoice choices, coupon codes, store and customer ids, and the
 * list of OrderGoodsBean lines. Each getter and setter only reads or writes its own field, so
 * related values such as the several phone fields, the three name fields, or the area ids and area
 * names are never kept in step here; whoever fills the object must set each one. Nothing is
 * validated.
 */
package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;
import java.util.List;

public class OrderInfoBean implements Serializable {

	/**
	 * Stream version id 9L; changing it stops previously serialized orders from being read back.
	 */
	private static final long serialVersionUID = 9L;
	
	private String receiveaddressid;//地址id
	private String receiveContact;//收货人
	private String receivePhone;//固话
	private String receiveCellPhone;//手机
	private String customerPhoto;//用户照片
	/**
	 * Kept apart from receiveContact and name, so the verified buyer name and the receiver name
	 * can differ and are set separately.
	 */
	private String customerName;//实名认证的用户姓名
	private String receiveIDCard;//身份证号
	/**
	 * This and the other two int fields (shipTypeSysNo, receiveAreaSysNo) are primitives, so an
	 * unset value reads as 0 and cannot be told apart from an explicit 0.
	 */
	private int payTypeSysNo;
	private int shipTypeSysNo;//快递类型
	private String deliveryDate;
	private String detailaddress;//详细地址
	/**
	 * Province, city and county text, held apart from detailaddress and from the provinceid,
	 * cityid, areaid and name fields; nothing in this class joins them or checks them against each
	 * other.
	 */
	private String receiveAddress;//收货地址省市县
    private String phone;//电话
    private int receiveAreaSysNo;    
    private String version;
    /**
     * Yes-or-no values such as this and isCart are Strings, so their meaning rests on the exact
     * text the caller stores and compares.
     */
    private String isAnonymous;//是否匿名评论
    private String message;
    private String isCart;//是否购物车结算
    private String memo;//备注
    private String customerID;//用户id
    private String storeCode;//商家标识码
    private String invoiceTitle;
    private String invoiceName;
    private String provinceid;
    private String cityid;
    private String areaid;
    private String receiveZip;//邮编
    private String atunit;
    /**
     * Stays null until set; this class never generates an id.
     */
    private String orderid;
    private String youthyn;//青运会id
    private String provincename;//省市县名字
    private String cityname;
    private String areaname;
    private String name;//收货联系人名字
    
	/**
	 * Boxed Integer, unlike the int fields, so null marks an invoice type that was never set;
	 * unboxing it into an int while null throws NullPointerException.
	 */
	private Integer invoiceType;
	private String couponCode;//优惠券
	/**
	 * The amount is text; any arithmetic on it requires the caller to parse it first.
	 */
	private String cQCityCouponAmt;//新优惠券金额
	private String cQCityCouponCode;//新优惠券id
	
	/**
	 * setItems stores the given list reference and getItems returns it unchanged, so edits to that
	 * list after setting show through this object.
	 */
	private List<OrderGoodsBean> items;
	
	public String getAreaid() {
		return areaid;
	}
	public String getAreaname() {
		return areaname;
	}
	public String getAtunit() {
		return atunit;
	}
	/**
	 * The getter name starts with two capitals, so JavaBeans introspection names this property
	 * CQCityCouponAmt, not cQCityCouponAmt; tools that bind by getter and tools that bind by field
	 * name see different keys.
	 */
	public String getCQCityCouponAmt() {
		return cQCityCouponAmt;
	}
	public String getCQCityCouponCode() {
		return cQCityCouponCode;
	}
	public String getCityid() {
		return cityid;
	}
	public String getCityname() {
		return cityname;
	}
	public String getCouponCode() {
		return couponCode;
	}
	public String getCustomerID() {
		return customerID;
	}
	public String getCustomerName() {
		return customerName;
	}
	public String getCustomerPhoto() {
		return customerPhoto;
	}
	public String getDeliveryDate() {
		return deliveryDate;
	}
	public String getDetailaddress() {
		return detailaddress;
	}
	public String getInvoiceName() {
		return invoiceName;
	}
	public String getInvoiceTitle() {
		return invoiceTitle;
	}
	public Integer getInvoiceType() {
		return invoiceType;
	}
	public String getIsAnonymous() {
		return isAnonymous;
	}
	public String getIsCart() {
		return isCart;
	}
	public List<OrderGoodsBean> getItems() {
		return items;
	}
	public String getMemo() {
		return memo;
	}
	public String getMessage() {
		return message;
	}
	public String getName() {
		return name;
	}
	public String getOrderid() {
		return orderid;
	}
	public int getPayTypeSysNo() {
		return payTypeSysNo;
	}
	public String getPhone() {
		return phone;
	}
	public String getProvinceid() {
		return provinceid;
	}
	public String getProvincename() {
		return provincename;
	}
	public String getReceiveAddress() {
		return receiveAddress;
	}
	public int getReceiveAreaSysNo() {
		return receiveAreaSysNo;
	}
	public String getReceiveCellPhone() {
		return receiveCellPhone;
	}
	public String getReceiveContact() {
		return receiveContact;
	}
	public String getReceiveIDCard() {
		return receiveIDCard;
	}
	public String getReceivePhone() {
		return receivePhone;
	}
	public String getReceiveZip() {
		return receiveZip;
	}
	public String getReceiveaddressid() {
		return receiveaddressid;
	}
	public int getShipTypeSysNo() {
		return shipTypeSysNo;
	}
	
	public String getStoreCode() {
		return storeCode;
	}
	public String getVersion() {
		return version;
	}
	public String getYouthyn() {
		return youthyn;
	}
	public void setAreaid(String areaid) {
		this.areaid = areaid;
	}
	public void setAreaname(String areaname) {
		this.areaname = areaname;
	}
	public void setAtunit(String atunit) {
		this.atunit = atunit;
	}
	public void setCQCityCouponAmt(String cQCityCouponAmt) {
		this.cQCityCouponAmt = cQCityCouponAmt;
	}
	public void setCQCityCouponCode(String cQCityCouponCode) {
		this.cQCityCouponCode = cQCityCouponCode;
	}
	public void setCityid(String cityid) {
		this.cityid = cityid;
	}
	public void setCityname(String cityname) {
		this.cityname = cityname;
	}
	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}
	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public void setCustomerPhoto(String customerPhoto) {
		this.customerPhoto = customerPhoto;
	}
	public void setDeliveryDate(String deliveryDate) {
		this.deliveryDate = deliveryDate;
	}
	public void setDetailaddress(String detailaddress) {
		this.detailaddress = detailaddress;
	}
	public void setInvoiceName(String invoiceName) {
		this.invoiceName = invoiceName;
	}
	public void setInvoiceTitle(String invoiceTitle) {
		this.invoiceTitle = invoiceTitle;
	}
	public void setInvoiceType(Integer invoiceType) {
		this.invoiceType = invoiceType;
	}
	public void setIsAnonymous(String isAnonymous) {
		this.isAnonymous = isAnonymous;
	}
	public void setIsCart(String isCart) {
		this.isCart = isCart;
	}
	public void setItems(List<OrderGoodsBean> items) {
		this.items = items;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	public void setPayTypeSysNo(int payTypeSysNo) {
		this.payTypeSysNo = payTypeSysNo;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setProvinceid(String provinceid) {
		this.provinceid = provinceid;
	}
	public void setProvincename(String provincename) {
		this.provincename = provincename;
	}
	public void setReceiveAddress(String receiveAddress) {
		this.receiveAddress = receiveAddress;
	}
	public void setReceiveAreaSysNo(int receiveAreaSysNo) {
		this.receiveAreaSysNo = receiveAreaSysNo;
	}
	public void setReceiveCellPhone(String receiveCellPhone) {
		this.receiveCellPhone = receiveCellPhone;
	}
	public void setReceiveContact(String receiveContact) {
		this.receiveContact = receiveContact;
	}
	public void setReceiveIDCard(String receiveIDCard) {
		this.receiveIDCard = receiveIDCard;
	}
	public void setReceivePhone(String receivePhone) {
		this.receivePhone = receivePhone;
	}
	public void setReceiveZip(String receiveZip) {
		this.receiveZip = receiveZip;
	}
	public void setReceiveaddressid(String receiveaddressid) {
		this.receiveaddressid = receiveaddressid;
	}
	public void setShipTypeSysNo(int shipTypeSysNo) {
		this.shipTypeSysNo = shipTypeSysNo;
	}
	
	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public void setYouthyn(String youthyn) {
		this.youthyn = youthyn;
	}
}
