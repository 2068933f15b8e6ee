/*
 * Holds a recommendation node, tagged TYPE_RECOMMEND, whose only data is a list of child nodes.
 * The list is created on the first addElement call and is null before that.
 */
package com.obvirio.epaper.xmlparser.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 栏目推荐
 * 
 * 
 */
public class XmlRecommend extends XmlObject {
	private List<XmlObject> elements = null; // 栏目推荐列表

	public XmlRecommend() {
		super(XmlObject.TYPE_RECOMMEND);
	}

	public void addElement(XmlObject element) {
		if (this.elements == null)
			this.elements = new ArrayList<XmlObject>();
		this.elements.add(element);
	}

	public List<XmlObject> getElements() {
		return elements;
	}

	public void setElements(List<XmlObject> elements) {
		this.elements = elements;
	}

}
