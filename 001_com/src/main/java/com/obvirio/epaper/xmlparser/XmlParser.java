/*
 * Abstract base for the parser classes, implementing IXmlParser and adding only a protected
 * constructor.
 */
package com.obvirio.epaper.xmlparser;

public abstract class XmlParser implements IXmlParser
{
	protected XmlParser()
	{
	}

}
