package com.cmcc.wificity.views.uitable.model;

import android.view.View;

/** A table row holding a ready-made view. */
public class ViewItem implements IListItem {

	private final View view;
	private boolean clickable = true;

	public ViewItem(View view) {
		this.view = view;
	}

	public View getView() {
		return view;
	}

	public void setClickable(boolean clickable) {
		this.clickable = clickable;
	}

	public boolean isClickable() {
		return clickable;
	}
}
