/*
 * Holds one parsed item node as a mutable bean of strings, ints and flags, tagged with the
 * TYPE_ITEM code through the XmlObject constructor. String fields start as empty strings, so a
 * getter returns "" rather than null until a constructor or setter stores something else. The
 * child list starts null and is created on the first addElement call. setElements and the
 * list-taking constructors store the caller's list reference as given, so later changes to that
 * list show through getElements.
 */
package com.obvirio.epaper.xmlparser.data;

import java.util.ArrayList;
import java.util.List;

public class XmlItem extends XmlObject {
	private int mediaType;
	private String root = "";
	private String id = "";
	private String title = "";
	private String subTitle = "";
	private String pubTime = "";
	private String productName = ""; 
	private String topImg = "";
	private String img = "";
	private String href = "";
	private String link = "";
	private String createTime = "";
	private String popularize_word = ""; // 推广词
	private String name = "";
	private int num; // 首页每栏的item数

	private boolean selected = false; // 当前页签是否被选中
	/**
	 * Stays null until addElement, setElements or a list-taking constructor supplies a list, so
	 * readers of getElements must handle null.
	 */
	private List<XmlObject> elements = null;// 栏目内容列表
	private boolean isTop; // 是否置顶图片
	private int blocktype;// 栏目类型

	private boolean isSubscribe = false; // 是否已订阅
	private String info = "";

	/**
	 * Fixes the type code to TYPE_ITEM; the other constructors chain here first, so the code is
	 * set before any field is assigned.
	 */
	public XmlItem() {
		super(XmlObject.TYPE_ITEM);
	}

	/**
	 * Fields not in the argument list keep their defaults, such as mediaType 0 and info "". A null
	 * argument replaces the "" default with null.
	 */
	public XmlItem(String root, String id, String title, String subTitle,
			String href, String link, List<XmlObject> elements) {
		this();
		this.root = root;
		this.id = id;
		this.title = title;
		this.subTitle = subTitle;
		this.href = href;
		this.link = link;
		this.elements = elements;
	}

	/**
	 * Same as the previous constructor, with info taken from the caller instead of left as "".
	 */
	public XmlItem(String root, String id, String title, String subTitle,
			String href, String link, List<XmlObject> elements, String info) {
		this();
		this.root = root;
		this.id = id;
		this.title = title;
		this.subTitle = subTitle;
		this.href = href;
		this.link = link;
		this.elements = elements;
		this.info = info;
	}

	/**
	 * Creates an ArrayList on first use, then appends in call order; duplicates are kept. After
	 * setElements(null) the next call starts a fresh empty list.
	 */
	public void addElement(XmlObject element) {
		if (this.elements == null)
			this.elements = new ArrayList<XmlObject>();
		this.elements.add(element);
	}

	public int getBlocktype() {
		return blocktype;
	}

	public String getCreateTime() {
		return createTime;
	}

	/**
	 * Returns the live list, not a copy, or null when nothing has been added or set.
	 */
	public List<XmlObject> getElements() {
		return elements;
	}

	public String getHref() {
		return href;
	}

	public String getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public String getInfo() {
		return info;
	}

	public String getLink() {
		return link;
	}

	public int getMediaType() {
		return mediaType;
	}

	public String getName() {
		return name;
	}

	public int getNum() {
		return num;
	}

	public String getPopularize_word() {
		return popularize_word;
	}

	public String getProductName() {
		return productName;
	}
	
	public String getPubTime() {
		return pubTime;
	}

	public String getRoot() {
		return root;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public String getTitle() {
		return title;
	}

	public String getTopImg() {
		return topImg;
	}

	public boolean isSelected() {
		return selected;
	}

	public boolean isSubscribe() {
		return isSubscribe;
	}

	public boolean isTop() {
		return isTop;
	}

	public void setBlocktype(int blocktype) {
		this.blocktype = blocktype;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * Replaces the whole list, so elements added earlier through addElement are no longer
	 * reachable from this item.
	 */
	public void setElements(List<XmlObject> elements) {
		this.elements = elements;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setMediaType(int mediaType) {
		this.mediaType = mediaType;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setPopularize_word(String popularize_word) {
		this.popularize_word = popularize_word;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}
	
	public void setPubTime(String pubTime) {
		this.pubTime = pubTime;
	}

	public void setRoot(String root) {
		this.root = root;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setSubscribe(boolean isSubscribe) {
		this.isSubscribe = isSubscribe;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTop(boolean isTop) {
		this.isTop = isTop;
	}

	public void setTopImg(String topImg) {
		this.topImg = topImg;
	}
}
