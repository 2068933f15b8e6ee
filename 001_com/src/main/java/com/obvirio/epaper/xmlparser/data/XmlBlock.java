/*
 * Holds one block node of a parsed page: its type code, id, title, link, counts and an ordered
 * list of child XmlObjects. Scalar attributes start as "" or 0, and children are added one at a
 * time through addElement or supplied whole through setElements or the full constructor. The
 * no-argument constructor passes code 1 to the XmlObject constructor; the other classes here pass
 * 2, 3, 12, 15, 16 and 17.
 */
package com.obvirio.epaper.xmlparser.data;

import java.util.ArrayList;
import java.util.List;

public class XmlBlock extends XmlObject
{
	/**
	 * Codes stored in blockType; they run 1 to 12 and then 20 to 24, with nothing defined from 13
	 * to 19.
	 */
	public static final int BLOCK_TYPE_NAV = 1;

	public static final int BLOCK_TYPE_TEXT_LIST = 2;

	public static final int BLOCK_TYPE_IMAGE_TEXT_LIST = 3;

	public static final int BLOCK_TYPE_TEXT_LINK_LIST = 4;

	public static final int BLOCK_TYPE_TEXT_LINK_TILE = 5;

	public static final int BLOCK_TYPE_BOOK_DETAIL = 6;

	public static final int BLOCK_TYPE_TEXT = 7;

	public static final int BLOCK_TYPE_COMMENT_LIST = 8;

	public static final int BLOCK_TYPE_ANNOUNCE_LIST = 9;

	public static final int BLOCK_TYPE_SECOND_CATEGORY = 10;

	public static final int BLOCK_TYPE_CATEGORY_ITEM = 11;

	public static final int BLOCK_TYPE_CATEGORY_NEWS_TITLE_ITEM = 12;

	public static final int BLOCK_TYPE_CONTAINER = 20;

	public static final int BLOCK_TYPE_COVER_LIST = 21;

	public static final int BLOCK_TYPE_SUBSCRIBE_LIST = 22;
	
	public static final int BLOCK_TYPE_CONTENT_LIST = 23;

	public static final int BLOCK_TYPE_EXHIBIT = 24;
	/**
	 * attributes
	 */
	private String root = "";
	/**
	 * String fields start as "" rather than null, so getters return "" unless a setter or the full
	 * constructor passes null.
	 */
	private String id = "";
	private int blockType = 0;
	private String title = "";
	private String href = "";
	private String topicBrief = "";
	private int num = 0;
	private int totalnum = 0;

	/**
	 * element list
	 */
	private List<XmlObject> elements = null;

	public XmlBlock()
	{
		super(1);
	}

	/**
	 * Calls this() first so the type code is set; topicBrief is not a parameter and stays "", and
	 * the elements list passed in is kept as the same object.
	 */
	public XmlBlock(final String root, final String id, final int blockType, final String title, final String href,
			final int num, final int totalnum, final List<XmlObject> elements)
	{
		this();
		this.root = root;
		this.id = id;
		this.blockType = blockType;
		this.title = title;
		this.href = href;
		this.num = num;
		this.totalnum = totalnum;
		this.elements = elements;

	}

	/**
	 * Creates the list on first use, so a block built with the no-argument constructor and no
	 * children keeps elements null.
	 */
	public void addElement(final XmlObject object)
	{
		if (elements == null)
		{
			elements = new ArrayList<XmlObject>();
		}
		elements.add(object);
	}

	public int getBlockType()
	{
		return blockType;
	}

	/**
	 * Returns null until addElement or setElements has run, so callers must check before
	 * iterating.
	 */
	public List<XmlObject> getElements()
	{
		return elements;
	}

	public String getHref()
	{
		return href;
	}

	public String getId()
	{
		return id;
	}

	public int getNum()
	{
		return num;
	}

	public String getRoot()
	{
		return root;
	}

	public String getTitle()
	{
		return title;
	}

	public String getTopicBrief()
	{
		return topicBrief;
	}

	public int getTotalnum()
	{
		return totalnum;
	}

	public void setBlockType(final int blockType)
	{
		this.blockType = blockType;
	}

	/**
	 * Replaces the list outright; later addElement calls append to the list passed in here.
	 */
	public void setElements(final List<XmlObject> elements)
	{
		this.elements = elements;
	}

	public void setHref(final String href)
	{
		this.href = href;
	}

	public void setId(final String id)
	{
		this.id = id;
	}

	public void setNum(final int num)
	{
		this.num = num;
	}

	public void setRoot(final String root)
	{
		this.root = root;
	}

	public void setTitle(final String title)
	{
		this.title = title;
	}

	public void setTopicBrief(final String topicBrief)
	{
		this.topicBrief = topicBrief;
	}

	public void setTotalnum(final int totalnum)
	{
		this.totalnum = totalnum;
	}

}
