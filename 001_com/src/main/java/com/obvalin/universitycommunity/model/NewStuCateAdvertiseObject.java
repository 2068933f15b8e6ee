package com.obvalin.universitycommunity.model;

public class NewStuCateAdvertiseObject extends ResponseData{

	/**
	 * <xsd:element name="name" type="xsd:string"/>
          <xsd:element name="url" type="xsd:string"/>
	 */
	public String name;
	/**
	 * Both fields are plain strings; url is kept unparsed and unvalidated.
	 */
	public String url;
}
