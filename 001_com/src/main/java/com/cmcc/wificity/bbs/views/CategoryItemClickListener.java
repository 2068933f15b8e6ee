/*
 * Handles a tap on a category list row: reads the tapped CategoryBean from the list's adapter,
 * passes it to the popup's listener if one is set, then closes the popup window if it is showing.
 */
package com.cmcc.wificity.bbs.views;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cmcc.wificity.bbs.bean.CategoryBean;

final class CategoryItemClickListener implements AdapterView.OnItemClickListener{

	final CategoryPopup popup;

	CategoryItemClickListener(CategoryPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Adapter adapter = parent.getAdapter();
		CategoryBean item = (CategoryBean) adapter.getItem(position);
		if (popup.listener != null) {
			popup.listener.onCategorySelected(item);
		}
		if (popup.popup != null && popup.popup.isShowing()) {
			popup.popup.dismiss();
		}
	}
}
