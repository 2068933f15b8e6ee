package com.obvirio.epaper.html;

/** One entry of an issue's content table: an article of a category and the block holding it. */
public class XebNaviNode {
	private final String title;
	private final String text;
	private final String description;
	private final int blockId;

	public XebNaviNode(String title, String text, String description, int blockId) {
		this.title = title;
		this.text = text;
		this.description = description;
		this.blockId = blockId;
	}

	/** The category the entry belongs to. */
	public String getTitle() {
		return title;
	}

	/** The headline. */
	public String getText() {
		return text;
	}

	public String getDescription() {
		return description;
	}

	public int getBlockId() {
		return blockId;
	}
}
