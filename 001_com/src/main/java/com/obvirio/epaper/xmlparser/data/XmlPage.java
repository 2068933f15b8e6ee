/*
 * Represents a parsed page: a success flag, display text, a last-modified string and a list of
 * child nodes, tagged TYPE_PAGE. Unlike the item fields, show_info and lastModify start null and
 * response starts false. The child list is created lazily by addElement.
 */
package com.obvirio.epaper.xmlparser.data;

import java.util.ArrayList;
import java.util.List;

/**
 * xml中的页
 * 
 * 
 */
public class XmlPage extends XmlObject {
	public static boolean RESPONSE_SUCCESS = true;
	public static boolean RESPONSE_FAILURE = false;

	/** 响应信息 */
	private boolean response = false;
	/** 显示信息 */
	private String show_info = null;
	/** 最后修改时间 */
	private String lastModify = null;

	/** 每页下面的项列表 */
	private List<XmlObject> elements = null;

	public XmlPage() {
		super(XmlObject.TYPE_PAGE);
	}

	/**
	 * Stores the given list reference directly; if it is null, the first addElement call creates a
	 * new list.
	 */
	public XmlPage(boolean response, String show_info, String lastModify,
			List<XmlObject> elements) {
		this();
		this.response = response;
		this.show_info = show_info;
		this.elements = elements;
		this.lastModify = lastModify;
	}

	/**
	 * Appends in call order and creates the list on the first call.
	 */
	public void addElement(XmlObject element) {
		if (this.elements == null)
			this.elements = new ArrayList<XmlObject>();
		this.elements.add(element);
	}

	public List<XmlObject> getElements() {
		return elements;
	}

	public String getLastModify() {
		return lastModify;
	}

	public String getShow_info() {
		return show_info;
	}

	public boolean isResponse() {
		return response;
	}

	public void setElements(List<XmlObject> elements) {
		this.elements = elements;
	}

	public void setLastModify(String lastModify) {
		this.lastModify = lastModify;
	}

	public void setResponse(boolean response) {
		this.response = response;
	}

	public void setShow_info(String show_info) {
		this.show_info = show_info;
	}

}
