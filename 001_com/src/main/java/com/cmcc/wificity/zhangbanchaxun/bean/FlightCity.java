package com.cmcc.wificity.zhangbanchaxun.bean;

import java.io.Serializable;

/**
 * Serializable flight city record. The airport code, row number and area are stored as given, with
 * no checks.
 */
public class FlightCity implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private String name;
	private String pinYin;
	private String airport_name; // 机场三字码
	private int rownum; // 机场序号
	private String airport_to;// 区域
	/**
	 * The PRO_* strings are upper-case names for each field. Nothing in this class reads them, so
	 * renaming a field does not update them.
	 */
	public final static String PRO_ROWNUM = "ROWNUM";
	public final static String PRO_AIRPORT_TO = "AIRPORT_TO";
	public static final String PRO_NAME = "NAME";
	public static final String PRO_PINYIN = "PINYIN";
	public static final String PRO_ID = "ID";
	public static final String PRO_AIRPORT_NAME = "AIRPORT_NAME";

	/**
	 * @return the airport_name
	 */
	public String getAirport_name() {
		return airport_name;
	}

	/**
	 * @return the airport_to
	 */
	public String getAirport_to() {
		return airport_to;
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the pinYin
	 */
	public String getPinYin() {
		return pinYin;
	}

	/**
	 * @return the rownum
	 */
	public int getRownum() {
		return rownum;
	}

	/**
	 * @param airport_name
	 *            the airport_name to set
	 */
	public void setAirport_name(String airport_name) {
		this.airport_name = airport_name;
	}

	/**
	 * @param airport_to
	 *            the airport_to to set
	 */
	public void setAirport_to(String airport_to) {
		this.airport_to = airport_to;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param pinYin
	 *            the pinYin to set
	 */
	public void setPinYin(String pinYin) {
		this.pinYin = pinYin;
	}

	/**
	 * @param rownum
	 *            the rownum to set
	 */
	public void setRownum(int rownum) {
		this.rownum = rownum;
	}

	/**
	 * Returns pinYin alone, so any text taken from toString shows the pinyin, not the name. It
	 * returns null when pinYin is unset.
	 */
	@Override
	public String toString() {
		return pinYin;
	}
}
