package com.cmcc.wificity.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 资源对象: one app of a column as the backend lists it (business code, name, icon, how it is
 * opened: wap page, native class, plug-in), also kept in the local cache and favourites.
 */
public class ResourceSchema implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String JSON_APPKEY = "appkey";

	private String resname;

	private String mBusinessId;

	private String mBusinessCode;

	private String mName;

	private String mIcon;

	private String clienticon;

	private String mPackageName;

	private String mClassName;

	private String mAction;

	private String mDownloadUrl;

	private String mCategoryId;

	private String mCityCode;

	private String mAppKey;

	private String visiturl;

	private String accessright;

	private String recommendTopFlag;

	private String description;

	private String areacode;

	private String basetypeName;

	private String tags;

	private String userscope;

	private int type;

	private boolean ischannel;

	private List<PortalSchema> portallist;

	public List<PortalSchema> getPortallist() {
		return portallist;
	}

	public String getResname() {
		return resname;
	}

	public void setResname(String resname) {
		this.resname = resname;
	}

	public String getmBusinessId() {
		return mBusinessId;
	}

	public void setmBusinessId(String mBusinessId) {
		this.mBusinessId = mBusinessId;
	}

	public String getmBusinessCode() {
		return mBusinessCode;
	}

	public String getmName() {
		return mName;
	}

	public void setmName(String mName) {
		this.mName = mName;
	}

	public String getmIcon() {
		return mIcon;
	}

	public void setmIcon(String mIcon) {
		this.mIcon = mIcon;
	}

	public String getClienticon() {
		return clienticon;
	}

	public void setClienticon(String clienticon) {
		this.clienticon = clienticon;
	}

	public String getmPackageName() {
		return mPackageName;
	}

	public void setmPackageName(String mPackageName) {
		this.mPackageName = mPackageName;
	}

	public String getmClassName() {
		return mClassName;
	}

	public void setmClassName(String mClassName) {
		this.mClassName = mClassName;
	}

	public String getmAction() {
		return mAction;
	}

	public void setmAction(String mAction) {
		this.mAction = mAction;
	}

	public String getmDownloadUrl() {
		return mDownloadUrl;
	}

	public void setmDownloadUrl(String mDownloadUrl) {
		this.mDownloadUrl = mDownloadUrl;
	}

	public String getmCategoryId() {
		return mCategoryId;
	}

	public void setmCategoryId(String mCategoryId) {
		this.mCategoryId = mCategoryId;
	}

	public String getmCityCode() {
		return mCityCode;
	}

	public void setmCityCode(String mCityCode) {
		this.mCityCode = mCityCode;
	}

	public String getmAppKey() {
		return mAppKey;
	}

	public void setmAppKey(String mAppKey) {
		this.mAppKey = mAppKey;
	}

	public String getVisiturl() {
		return visiturl;
	}

	public void setVisiturl(String visiturl) {
		this.visiturl = visiturl;
	}

	public String getAccessright() {
		return accessright;
	}

	public void setAccessright(String accessright) {
		this.accessright = accessright;
	}

	public String getRecommendTopFlag() {
		return recommendTopFlag;
	}

	public void setRecommendTopFlag(String recommendTopFlag) {
		this.recommendTopFlag = recommendTopFlag;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getAreacode() {
		return areacode;
	}

	public void setAreacode(String areacode) {
		this.areacode = areacode;
	}

	public String getBasetypeName() {
		return basetypeName;
	}

	public void setBasetypeName(String basetypeName) {
		this.basetypeName = basetypeName;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public String getUserscope() {
		return userscope;
	}

	public void setUserscope(String userscope) {
		this.userscope = userscope;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isIschannel() {
		return ischannel;
	}

	public void setIschannel(boolean ischannel) {
		this.ischannel = ischannel;
	}
}
