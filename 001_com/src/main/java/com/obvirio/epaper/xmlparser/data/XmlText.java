/*
 * Holds a text node, tagged TYPE_TEXT, with name, text, link, size and info strings that all start
 * empty. The constructors set name, text and href, and optionally info. Size is set only through
 * setSize.
 */
package com.obvirio.epaper.xmlparser.data;

/**
 * 栏目项,也就是xml中的内容列表中的内容XXXXItem
 * 
 * 
 */
public class XmlText extends XmlObject {
	/** 标题名称 */
	private String name = "";
	private String text = "";
	private String href = "";
	private String size = "";
	private String info = "";

	public XmlText() {
		super(XmlObject.TYPE_TEXT);
	}

	/**
	 * Leaves info and size as empty strings. Passing null for an argument replaces the "" default
	 * with null.
	 */
	public XmlText(String name, String text, String href) {
		this();
		this.name = name;
		this.text = text;
		this.href = href;
	}

	public XmlText(String name, String text, String href, String info) {
		this();
		this.name = name;
		this.text = text;
		this.href = href;
		this.info = info;
	}

	public String getHref() {
		return href;
	}

	public String getInfo() {
		return info;
	}

	public String getName() {
		return name;
	}

	public String getSize() {
		return size;
	}

	public String getText() {
		return text;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setText(String text) {
		this.text = text;
	}

}
