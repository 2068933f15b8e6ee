/*
 * Handles a pick in the add-category dialog by saving a copy of the chosen item through the main
 * activity's database. It then refreshes the grid and closes the dialog it was given.
 */
package com.cmcc.wificity.guide.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.guide.bean.GoverIndexBeanItem;

import java.util.List;

final class GuideDialogItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final GuideMainDialogCallback parentCallback;
	private final List items;
	private final Dialog dialog;

	GuideDialogItemClickListener(final GuideMainDialogCallback callback, final List items, final Dialog dialog) {
		parentCallback = callback;
		this.items = items;
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
		// Only the id, the name and the image URL are copied, so other fields of the listed item
		// do not reach the saved entry.
		GoverIndexBeanItem item = new GoverIndexBeanItem();
		item.setCATEGORY_ID(((GoverIndexBeanItem) this.items.get(position)).getCATEGORY_ID());
		item.setCATEGORY_NAME(((GoverIndexBeanItem) this.items.get(position)).getCATEGORY_NAME());
		item.setIMG_URL(((GoverIndexBeanItem) this.items.get(position)).getIMG_URL());
		parentCallback.host.database.saveHotItem(item);
		parentCallback.host.refreshItems();
		// The dialog closes after the grid has been refreshed.
		dialog.dismiss();
	}
}
