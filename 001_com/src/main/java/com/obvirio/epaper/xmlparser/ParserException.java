/*
 * Checked exception signalling that parsing XML into page objects failed, optionally with a
 * message.
 */
package com.obvirio.epaper.xmlparser;

/**
 * Xml文章解析过程发生错误时 使用的异常类
 * 
 *
 */
public class ParserException extends Exception {
	private static final long serialVersionUID = -303041494201966159L;

	public ParserException() {
		super();
	}

	public ParserException(String message) {
		super(message);
	}
}
