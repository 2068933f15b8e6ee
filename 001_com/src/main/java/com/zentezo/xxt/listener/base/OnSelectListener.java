package com.zentezo.xxt.listener.base;

public interface OnSelectListener extends BaseListener {
	void onSelected(int index);
}
