package com.cmcc.wificity.sjgo.order;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.bean.RegionBean;

/**
 * A province, city or area picked from the region popup (regionLevel 0, 1, 2): it goes into its
 * field, name as text and code as tag, and the fields below it are emptied.
 */
final class RegionItemClickListener implements AdapterView.OnItemClickListener {

	final OrderFragment fragment;

	RegionItemClickListener(OrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RegionBean bean = (RegionBean) parent.getItemAtPosition(position);
		if (fragment.regionLevel == 0) {
			set(fragment.provinceText, bean);
			clear(fragment.cityText);
			clear(fragment.areaText);
		} else if (fragment.regionLevel == 1) {
			set(fragment.cityText, bean);
			clear(fragment.areaText);
		} else {
			set(fragment.areaText, bean);
		}
		if (fragment.dropdownPopup != null) {
			fragment.dropdownPopup.dismiss();
		}
	}

	private static void set(TextView view, RegionBean bean) {
		view.setText(bean.name);
		view.setTag(bean.code);
	}

	private static void clear(TextView view) {
		view.setText("");
		view.setTag("");
	}
}
