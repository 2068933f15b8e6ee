/*
 * Holds one product category read from JSON, with each JSON key kept as a public constant beside
 * the field it fills. CategoryParser reads those keys and calls the setters. A category can hold
 * further categories in categoryListBean, so a list of these beans forms a tree of any depth.
 * Fields are plain values with no checks. The class is Serializable, so it can be serialized
 * together with its nested child list.
 */
package com.cmcc.wificity.sjgo.cate.bean;

import java.io.Serializable;
import java.util.List;

/** 商品分类Bean */
public class CategoryBean implements Serializable {

	/**
	 * Fixed at 1, so the serialized form is matched by this value rather than a computed one, and
	 * adding or removing fields does not change it.
	 */
	private static final long serialVersionUID = 1L;

	/** JSONKEY, 分类嵌套分类结果 */
	public final static String JSUBCATEGORIES = "subCategories";
	/** JSONKEY, 分类Id */
	public final static String JCATEID = "cateId";
	/** JSONKEY, 分类名称 */
	public final static String JCATENAME = "cateName";
	/** JSONKEY, 分类图标地址 */
	public final static String JCATEICON = "catePic";
	/** JSONKEY, 分类ExtId */
	public final static String JCATEEXTID = "cateExtid";
	/**
	 * Key for the parent's ext id. It is read with optString, so an absent key gives optString's
	 * default instead of throwing.
	 */
	public final static String JCATEPARENTEXTID = "cateParentextid";
	/**
	 * Key for the numeric parent id. It is read with optInt, so a missing or non-numeric value
	 * becomes 0.
	 */
	public final static String JCATEPARENTID = "cateParentid";
	/** JSONKEY, 分类级别 */
	public final static String JCATELEVEL = "cateLevel";
	/**
	 * Keys for the type, state and audit fields. CategoryParser reads cateType and state with
	 * optInt and the four time and user keys with optString.
	 */
	public final static String JCATETYPE = "cateType";
	public final static String JSTATE = "state";
	public final static String JCREATETIMES = "createTimeS";
	public final static String JCREATEUSER = "createUser";
	public final static String JUPDATETIMES = "updateTimeS";
	public final static String JUPDATEUSER = "updateUser";

	/** 分类Id */
	private String cateId;
	/** 分类名称 */
	private String cateName;
	/** 分类Icon地址 */
	private String cateIcon;
	/** 分类ExtId */
	private String cateExtid;
	/**
	 * Parent ext id as a string, kept beside the numeric cateParentid below.
	 */
	private String cateParentextid;
	/**
	 * Numeric parent id. It is 0 when the JSON key is absent, because the parser uses optInt.
	 */
	private int cateParentid;
	/** 分类Level */
	private int cateLevel;
	/**
	 * Type and state codes are kept as raw ints and are not interpreted anywhere in this class.
	 */
	private int cateType;
	private int state;
	/**
	 * Create and update times are stored as the strings the JSON holds, without parsing.
	 */
	private String createTimeS;
	private String createUser;
	private String updateTimeS;
	private String updateUser;
	/** 子级分类结果 */
	private List<CategoryBean> categoryListBean;

	public String getCateExtid() {
		return cateExtid;
	}

	public String getCateIcon() {
		return cateIcon;
	}

	public String getCateId() {
		return cateId;
	}

	public int getCateLevel() {
		return cateLevel;
	}

	public String getCateName() {
		return cateName;
	}

	public String getCateParentextid() {
		return cateParentextid;
	}

	public int getCateParentid() {
		return cateParentid;
	}

	public int getCateType() {
		return cateType;
	}

	/**
	 * Child categories. When a bean comes from CategoryParser this is an empty list rather than
	 * null when subCategories is absent, so callers can iterate over it without a null check.
	 */
	public List<CategoryBean> getCategoryListBean() {
		return categoryListBean;
	}

	public String getCreateTimeS() {
		return createTimeS;
	}

	public String getCreateUser() {
		return createUser;
	}

	public int getState() {
		return state;
	}

	public String getUpdateTimeS() {
		return updateTimeS;
	}

	public String getUpdateUser() {
		return updateUser;
	}

	public void setCateExtid(String cateExtid) {
		this.cateExtid = cateExtid;
	}

	public void setCateIcon(String cateIcon) {
		this.cateIcon = cateIcon;
	}

	public void setCateId(String cateId) {
		this.cateId = cateId;
	}

	public void setCateLevel(int cateLevel) {
		this.cateLevel = cateLevel;
	}

	public void setCateName(String cateName) {
		this.cateName = cateName;
	}

	public void setCateParentextid(String cateParentextid) {
		this.cateParentextid = cateParentextid;
	}

	public void setCateParentid(int cateParentid) {
		this.cateParentid = cateParentid;
	}

	public void setCateType(int cateType) {
		this.cateType = cateType;
	}

	public void setCategoryListBean(List<CategoryBean> categoryListBean) {
		this.categoryListBean = categoryListBean;
	}

	public void setCreateTimeS(String createTimeS) {
		this.createTimeS = createTimeS;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setUpdateTimeS(String updateTimeS) {
		this.updateTimeS = updateTimeS;
	}

	public void setUpdateUser(String updateUser) {
		this.updateUser = updateUser;
	}

}
