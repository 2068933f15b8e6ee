/*
 * Groups child nodes under a numeric class number, tagged TYPE_ORDER. The child list stays null
 * until addElement creates it or setElements supplies one.
 */
package com.obvirio.epaper.xmlparser.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 栏目编排
 * 
 * 
 */
public class XmlOrder extends XmlObject {
	private int classNum;// 类别编号
	private List<XmlObject> elements = null; // 栏目列表

	public XmlOrder() {
		super(XmlObject.TYPE_ORDER);
	}

	public XmlOrder(int classNum) {
		this();
		this.classNum = classNum;
	}

	/**
	 * Appends in call order and keeps duplicates.
	 */
	public void addElement(XmlObject element) {
		if (this.elements == null)
			this.elements = new ArrayList<XmlObject>();
		this.elements.add(element);
	}

	public int getClassNum() {
		return classNum;
	}

	public List<XmlObject> getElements() {
		return elements;
	}

	public void setClassNum(int classNum) {
		this.classNum = classNum;
	}

	public void setElements(List<XmlObject> elements) {
		this.elements = elements;
	}

}
