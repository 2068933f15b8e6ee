/*
 * Holds one URL for a content list node, null until set, and passes code 17 to XmlObject.
 */
package com.obvirio.epaper.xmlparser.data;

public class XmlContentList extends XmlObject
{

	

	/**
	 * attributes
	 */
	private String url;
	
	public XmlContentList()
	{
		super(17);
	}


	public String getUrl()
	{
		return url;
	}

	
	public void setUrl(String url)
	{
		this.url = url;
	}

}
