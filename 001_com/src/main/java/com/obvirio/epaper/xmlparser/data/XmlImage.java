/*
 * Holds an image node's source and link, both "" by default, and passes code 3 to the XmlObject
 * constructor.
 */
package com.obvirio.epaper.xmlparser.data;

public class XmlImage extends XmlObject
{
	/**
	 * attributes
	 */
	private String src = "";
	private String href = "";

	public XmlImage()
	{
		super(3);
	}

	/**
	 * Runs this() first so the code is set, then stores both values as given, null included.
	 */
	public XmlImage(final String src, final String href)
	{
		this();
		this.src = src;
		this.href = href;
	}

	public String getHref()
	{
		return href;
	}

	public String getSrc()
	{
		return src;
	}

	public void setHref(final String href)
	{
		this.href = href;
	}

	public void setSrc(final String src)
	{
		this.src = src;
	}

}
