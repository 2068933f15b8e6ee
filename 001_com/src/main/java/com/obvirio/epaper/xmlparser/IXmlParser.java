package com.obvirio.epaper.xmlparser;

import com.obvirio.epaper.xmlparser.data.XmlObject;

import java.io.InputStream;

/**
 * 网络请求返回结果的xml解析器,常用接口
 * 具体实现需要根据不同的xml格式来定
 * 
 *
 */
public interface IXmlParser {
	/**
	 * 解析xml数据
	 * 
	 * @param data
	 *            xml数据流
	 * @return 返回页面结构的一级节点
	 */
	public XmlObject parse(InputStream data) throws ParserException;
}
