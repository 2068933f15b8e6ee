/*
 * Holds a class node: buy, fee and fee-type factors, a base price, a content list URL and a list
 * of child XmlObjects. The no-argument constructor passes code 12 to the XmlObject constructor.
 * Children are added through addElement, which creates the list on first use.
 */
package com.obvirio.epaper.xmlparser.data;

import java.util.ArrayList;
import java.util.List;

public class XmlClass extends XmlObject
{
	
	
	/**
	 * element list
	 */
	private List<XmlObject> elements = null;
	
	/**
	 * Numeric fields start at 0, while content_list_url starts null.
	 */
	private int buy_factor = 0;
	
	private int fee_factor = 0;
	
	private int fee_type = 0;
	
	private float base_price = 0;
	
	private String content_list_url;
	

	public XmlClass()
	{
		super(12);
	}

	/**
	 * basePrice is an int widened to float here; elements is not a parameter and stays null.
	 */
	public XmlClass(final int buyFactor, final int feeFactor, final int feeType, final int basePrice,
			final String contentListUrl)
	{
		this();
		buy_factor = buyFactor;
		fee_factor = feeFactor;
		fee_type = feeType;
		base_price = basePrice;
		content_list_url = contentListUrl;
	}

	public void addElement(final XmlObject object)
	{
		if (elements == null)
		{
			elements = new ArrayList<XmlObject>();
		}
		elements.add(object);
	}

	public float getBase_price()
	{
		return base_price;
	}

	public int getBuy_factor()
	{
		return buy_factor;
	}

	
	public String getContent_list_url()
	{
		return content_list_url;
	}

	/**
	 * Null until addElement or setElements has run.
	 */
	public List<XmlObject> getElements()
	{
		return elements;
	}

	public int getFee_factor()
	{
		return fee_factor;
	}

	public int getFee_type()
	{
		return fee_type;
	}

	public void setBase_price(final float basePrice)
	{
		base_price = basePrice;
	}

	public void setBuy_factor(final int buyFactor)
	{
		buy_factor = buyFactor;
	}

	
	public void setContent_list_url(final String contentListUrl)
	{
		content_list_url = contentListUrl;
	}

	public void setElements(final List<XmlObject> elements)
	{
		this.elements = elements;
	}

	public void setFee_factor(final int feeFactor)
	{
		fee_factor = feeFactor;
	}

	public void setFee_type(final int feeType)
	{
		fee_type = feeType;
	}
}
