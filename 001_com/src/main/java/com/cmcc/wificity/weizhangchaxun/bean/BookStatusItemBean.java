/*
 * Describes one booking entry as two long timestamps and seven strings, with accessors that store
 * and return values unchanged. Nothing here checks that start_date comes before end_date, or that
 * any string is present.
 */
package com.cmcc.wificity.weizhangchaxun.bean;

import java.io.Serializable;

public class BookStatusItemBean implements Serializable{

	/**
	 * 预约所需信息，日期，状态码，状态描述。
	 */
	private static final long serialVersionUID = -3933732067429113152L;
	/**
	 * The explicit 0 matches the default for a long, so 0 in start_date or end_date also means no
	 * date was set. The unit of these values is whatever the caller stores.
	 */
	private long start_date = 0; //预约起始时间
	private long end_date = 0;	//预约结束时间
	private String date_desc; //日期描述
	private String notice; //预约注意事项
	private String description; //地点描述
	/**
	 * code, price and flag are all kept as text. Any numeric meaning has to be parsed by the
	 * reader, and an unset value is null, not 0.
	 */
	private String code;//状态代码  
	private String name;//地点
	private String price;//费用
	private String flag; //预约状态
	
	public String getCode() {
		return code;
	}
	public String getDate_desc() {
		return date_desc;
	}
	public String getDescription() {
		return description;
	}
	public long getEnd_date() {
		return end_date;
	}
	public String getFlag() {
		return flag;
	}
	public String getName() {
		return name;
	}
	public String getNotice() {
		return notice;
	}
	public String getPrice() {
		return price;
	}
	
	public long getStart_date() {
		return start_date;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setDate_desc(String date_desc) {
		this.date_desc = date_desc;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setEnd_date(long end_date) {
		this.end_date = end_date;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNotice(String notice) {
		this.notice = notice;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setStart_date(long start_date) {
		this.start_date = start_date;
	}
	
}
