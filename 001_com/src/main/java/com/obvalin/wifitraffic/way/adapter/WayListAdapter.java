package com.obvalin.wifitraffic.way.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

/** The collected crossings' names; in edit mode each row has a check box, whose state getCheckedMap keeps by row. */
public class WayListAdapter extends BaseAdapter {
	private final Context context;
	private String[] names;
	private boolean editMode;
	private final HashMap<Integer, Boolean> checkedMap = new HashMap<Integer, Boolean>();

	public WayListAdapter(Context context, String[] names, boolean editMode) {
		this.context = context;
		setData(names, editMode);
	}

	public void setData(String[] names, boolean editMode) {
		this.names = names;
		this.editMode = editMode;
	}

	public HashMap<Integer, Boolean> getCheckedMap() {
		return checkedMap;
	}

	public void uncheckAll() {
		checkedMap.clear();
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		return names[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LinearLayout row = new LinearLayout(context);
		row.setPadding(20, 24, 20, 24);
		TextView name = new TextView(context);
		name.setText(names[position]);
		row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		if (editMode) {
			CheckBox box = new CheckBox(context);
			box.setFocusable(false);
			box.setChecked(Boolean.TRUE.equals(checkedMap.get(position)));
			box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton button, boolean checked) {
					checkedMap.put(position, checked);
				}
			});
			row.addView(box);
		}
		return row;
	}
}
