package com.cmcc.wificity.area10088.soft.activity;

/** Told which tab the side menu chose. */
public interface MenuClickListener {
	void clickMenu(int index);
}
