/*
 * Holds the values of an update check. Setters fill each field and getters read it back.
 * forceUpdate alone is set from a string, which setForceUpdate turns into a boolean. Two groups of
 * string constants at the end give key names for these values: a lower or camel case group for the
 * md5, size and fenchaUrl family, and an upper case group for the client URL, version, update text
 * and force flag.
 */
package com.cmcc.wificity.activity.bean;

import java.io.Serializable;

/**
 * WIFI城市检测升级的数据实体类
 *
 */
public class WicityUpdate implements Serializable {
	/**
	 * Fixed at 1, so the serialized form keeps its ID across field edits.
	 */
	private static final long serialVersionUID = 1L;
	/** 升级对象的URL */
	private String url;
	/** 升级对象的MD5校验 */
	private String md5;
	/** 升级对象的文件大小 */
	private long size;
	/** 客户端现版本 */
	private int clientVer;
	/** 升级提示信息 */
	private String updatecontent;
	/** 是否是强制升级 as true */
	private boolean forceUpdate;
	
	private String maxMd5;
	/**
	 * maxsize, pathsize and cursize are longs like size, so byte counts beyond Integer.MAX_VALUE
	 * (2147483647) still fit.
	 */
	private long maxsize;
	private long pathsize;
	private long cursize;
	private String fenchaUrl;
	public int getClientVer() {
		return clientVer;
	}
	public long getCursize() {
		return cursize;
	}
	public String getFenchaUrl() {
		return fenchaUrl;
	}
	public String getMaxMd5() {
		return maxMd5;
	}
	public long getMaxsize() {
		return maxsize;
	}
	public String getMd5() {
		return md5;
	}
	public long getPathsize() {
		return pathsize;
	}
	public long getSize() {
		return size;
	}
	public String getUpdatecontent() {
		return updatecontent;
	}
	public String getUrl() {
		return url;
	}
	public boolean isForceUpdate() {
		return forceUpdate;
	}
	public void setClientVer(int clientVer) {
		this.clientVer = clientVer;
	}
	public void setCursize(long cursize) {
		this.cursize = cursize;
	}
	public void setFenchaUrl(String fenchaUrl) {
		this.fenchaUrl = fenchaUrl;
	}
	/**
	 * Only the exact string "Y" sets true. "N", "y" or "yes" all give false, because String.equals
	 * is case-sensitive. A null argument throws NullPointerException before either branch runs.
	 */
	public void setForceUpdate(String forceUpdate) {
		if(forceUpdate.equals("Y")){
			this.forceUpdate = true;
		} else{
			this.forceUpdate = false;
		}
	}
	public void setMaxMd5(String maxMd5) {
		this.maxMd5 = maxMd5;
	}
	public void setMaxsize(long maxsize) {
		this.maxsize = maxsize;
	}
	public void setMd5(String md5) {
		this.md5 = md5;
	}
	public void setPathsize(long pathsize) {
		this.pathsize = pathsize;
	}
	public void setSize(long size) {
		this.size = size;
	}
	public void setUpdatecontent(String updatecontent) {
		this.updatecontent = updatecontent;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
	/**
	 * Key names do not always match field names. For example, PRO_MAXSIZE is "max_size" with an
	 * underscore, while the field is maxsize.
	 */
	public static final String  PRO_MD5 = "md5";
	public static final String  PRO_SIZE = "size";
	public static final String  PRO_MAX_MD5 = "max_md5";
	public static final String  PRO_MAXSIZE = "max_size";
	public static final String  PRO_PATHSIZE = "pathsize";
	public static final String  PRO_CURSIZE = "cursize";
	public static final String  PRO_FENCHAURL = "fenchaUrl";
	
	/**
	 * The second key group is written in upper case, unlike the first, and a lookup by these keys
	 * must match that case exactly.
	 */
	public static final String  PRO_CLIENTURL = "CLIENTURL";
	public static final String  PRO_CLIENTVER = "CLIENTVER";
	public static final String  PRO_UPDATECONTENT = "UPDATECONTENT";
	public static final String  PRO_FORCEUPDATE = "FORCEUPDATE";
}
