/*
 * Dropdown adapter for the first search option that checks the row whose text equals what the
 * option view currently shows.
 */
package com.obvalin.wifipre;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

final class FirstOptionAdapter extends ArrayAdapter<String> {

	FirstOptionAdapter(AdvancedSearchActivity activity, Context context, int resource,
			String[] objects) {
		// The resource argument is not used; rows always take the platform spinner dropdown
		// layout, whose CheckedTextView root makes the cast in getView hold.
		super(context, android.R.layout.simple_spinner_dropdown_item, objects);
		this.activity = activity;
	}

	final AdvancedSearchActivity activity;

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CheckedTextView view = (CheckedTextView) super.getView(position,
				convertView, parent);
		if (TextUtils.equals(getItem(position), activity.firstOptionView.getText().toString()))
			view.setChecked(true);
		else
			view.setChecked(false);
		return view;
	}
}
