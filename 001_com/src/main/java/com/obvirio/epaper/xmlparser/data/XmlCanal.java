/*
 * Holds the attributes of one canal node: numeric and string service ids, a fee factor and price,
 * a name, order and unsubscribe commands, attach info and a content list URL. Fields have no
 * initializers, so strings start null and numbers start at zero. The no-argument constructor
 * passes code 15 to the XmlObject constructor.
 */
package com.obvirio.epaper.xmlparser.data;

public class XmlCanal extends XmlObject
{

	/**
	 * attributes
	 */
	private int id;
	
	private int serviceId;
	
	/**
	 * Kept as a string, separate from the int serviceId above.
	 */
	private String canal_serviceId;
	
	private int fee_factor;
	
	private float fee_price;
	
	private String name;
	
	private String order_cmd;
	
	private String unsub_cmd;
	
	private String attach_info;
	
	/**
	 * Not a constructor parameter, so it stays null unless setContent_list_url is called.
	 */
	private String content_list_url;

	public XmlCanal()
	{
		super(15);
	}

	/**
	 * fee_price arrives as an int and is widened to float, so a price of 5 is stored as 5.0;
	 * fractional prices need setFee_price.
	 */
	public XmlCanal(final int id, final int serviceId, final String canal_serviceId, final int fee_factor,
			final int fee_price, final String name, final String order_cmd, final String unsub_cmd,
			final String attach_info)
	{
		this();
		this.id = id;
		this.serviceId = serviceId;
		this.canal_serviceId = canal_serviceId;
		this.fee_factor = fee_factor;
		this.fee_price = fee_price;
		this.name = name;
		this.order_cmd = order_cmd;
		this.unsub_cmd = unsub_cmd;
		this.attach_info = attach_info;
	}

	public String getAttach_info()
	{
		return attach_info;
	}

	public String getCanal_serviceId()
	{
		return canal_serviceId;
	}

	public String getContent_list_url()
	{
		return content_list_url;
	}

	public int getFee_factor()
	{
		return fee_factor;
	}

	public float getFee_price()
	{
		return fee_price;
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public String getOrder_cmd()
	{
		return order_cmd;
	}

	public int getServiceId()
	{
		return serviceId;
	}

	public String getUnsub_cmd()
	{
		return unsub_cmd;
	}

	public void setAttach_info(final String attachInfo)
	{
		attach_info = attachInfo;
	}

	public void setCanal_serviceId(final String canalServiceId)
	{
		canal_serviceId = canalServiceId;
	}

	public void setContent_list_url(final String contentListUrl)
	{
		content_list_url = contentListUrl;
	}

	public void setFee_factor(final int feeFactor)
	{
		fee_factor = feeFactor;
	}

	public void setFee_price(final float feePrice)
	{
		fee_price = feePrice;
	}

	public void setId(final int id)
	{
		this.id = id;
	}

	public void setName(final String name)
	{
		this.name = name;
	}

	public void setOrder_cmd(final String orderCmd)
	{
		order_cmd = orderCmd;
	}

	public void setServiceId(final int serviceId)
	{
		this.serviceId = serviceId;
	}

	public void setUnsub_cmd(final String unsubCmd)
	{
		unsub_cmd = unsubCmd;
	}

}
