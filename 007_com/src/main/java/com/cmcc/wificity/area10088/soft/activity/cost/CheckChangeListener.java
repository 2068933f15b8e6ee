package com.cmcc.wificity.area10088.soft.activity.cost;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.Map;

/** One choice per table: checking a row unchecks the table's other rows. */
final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	private final BusinessFragment fragment;
	private final Map<String, CheckBox> table;

	CheckChangeListener(BusinessFragment fragment, Map<String, CheckBox> table) {
		this.fragment = fragment;
		this.table = table;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		if (checked) {
			for (CheckBox other : table.values()) {
				if (other != button) {
					other.setChecked(false);
				}
			}
		}
	}
}
