package com.cmcc.wificity.views.uitable.model;

/** A table row showing one line of text. */
public class BasicItem implements IListItem {

	private final String title;
	private final String subtitle;
	private boolean clickable = true;

	public BasicItem(String title) {
		this(title, null, true);
	}

	public BasicItem(String title, String subtitle, boolean clickable) {
		this.title = title;
		this.subtitle = subtitle;
		this.clickable = clickable;
	}

	public String getTitle() {
		return title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public boolean isClickable() {
		return clickable;
	}
}
