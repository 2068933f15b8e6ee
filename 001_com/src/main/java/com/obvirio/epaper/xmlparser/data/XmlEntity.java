/*
 * Holds one ids string, null until set, and passes code 16 to XmlObject.
 */
package com.obvirio.epaper.xmlparser.data;

public class XmlEntity extends XmlObject
{
	private String ids;
	public XmlEntity()
	{
		super(16);
	}


	public String getIds()
	{
		return ids;
	}

	
	public void setIds(String ids)
	{
		this.ids = ids;
	}

	

}
