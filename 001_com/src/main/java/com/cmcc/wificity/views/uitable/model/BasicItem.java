package com.cmcc.wificity.views.uitable.model;

/** A table row showing one line of text. */
public class BasicItem implements IListItem {

	private final String title;
	private boolean clickable = true;

	public BasicItem(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public boolean isClickable() {
		return clickable;
	}
}
