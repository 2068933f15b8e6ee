package com.cmcc.wificity.views.custom;

/** One row of Tools.createCustomDialog: its text, its row layout and what a tap does (nothing here). */
public class DialogItem {

	private final int textId;
	private final int viewId;

	public DialogItem(int textId, int viewId) {
		this.textId = textId;
		this.viewId = viewId;
	}

	public int getTextId() {
		return textId;
	}

	public int getViewId() {
		return viewId;
	}

	public void onClick() {
	}
}
