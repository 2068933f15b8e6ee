/*
 * Holds a button node: type code, label, a show flag and a link target. Type codes are split into
 * a general range and a paper range starting at 1001, and the no-argument constructor passes code
 * 2 to the XmlObject constructor.
 */
package com.obvirio.epaper.xmlparser.data;

public class XmlButton extends XmlObject
{
	/**
	 * General button codes run 1 to 11 and are stored in buttonType.
	 */
	public static final int TYPE_BUTTON_DOWNLOAD = 1;

	public static final int TYPE_BUTTON_VIEW_COMMENT = 2;

	public static final int TYPE_BUTTON_POST_COMMENT = 3;

	public static final int TYPE_BUTTON_NEXTPAGE = 4;

	public static final int TYPE_BUTTON_TRY_READ = 5;

	public static final int TYPE_BUTTON_COLLECT = 6;

	public static final int TYPE_BUTTON_QUICK_MESSAGE = 7;

	public static final int TYPE_BUTTON_SORT_TIME = 8;

	public static final int TYPE_BUTTON_SORT_LEVEL = 9;

	public static final int TYPE_BUTTON_SORT_AUTHOR = 10;

	public static final int TYPE_BUTTON_SORT_BOOKNAME = 11;

	/**
	 * These are integer codes, while the show field itself is a boolean.
	 */
	public static final int SHOW_YES = 1;

	public static final int SHOW_NO = 0;

	/**
	 * Paper-related codes start at 1001, well clear of the general 1 to 11 range.
	 */
	public static final int TYPE_BUTTON_SUBSCRIBE_PAPER = 1001;

	public static final int TYPE_BUTTON_TRY_READ_PAPER = 1002;

	public static final int TYPE_BUTTON_UNSUBSCRIBE_PAPER = 1003;
	/**
	 * attributes
	 */
	private int buttonType = 0;
	private String name = "";
	private boolean show = false;
	private String href = "";

	public XmlButton()
	{
		super(2);
	}

	/**
	 * Runs this() first so the type code is set before the fields are filled.
	 */
	public XmlButton(final int buttonType, final String name, final boolean show, final String href)
	{
		this();
		this.buttonType = buttonType;
		this.name = name;
		this.show = show;
		this.href = href;
	}

	public int getButtonType()
	{
		return buttonType;
	}

	public String getHref()
	{
		return href;
	}

	public String getName()
	{
		return name;
	}

	public boolean isShow()
	{
		return show;
	}

	public void setButtonType(final int buttonType)
	{
		this.buttonType = buttonType;
	}

	public void setHref(final String href)
	{
		this.href = href;
	}

	public void setName(final String name)
	{
		this.name = name;
	}

	public void setShow(final boolean show)
	{
		this.show = show;
	}
}
