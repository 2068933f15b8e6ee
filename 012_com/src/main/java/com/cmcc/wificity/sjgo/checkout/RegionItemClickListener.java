package com.cmcc.wificity.sjgo.checkout;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.bean.ChoiceBean;

/**
 * A province, city or area picked from the region popup (regionLevel 0, 1, 2): it goes into its
 * field, name as text and value (the area code) as tag, and the fields below it are emptied.
 */
final class RegionItemClickListener implements AdapterView.OnItemClickListener {

	final CheckoutFragment fragment;

	RegionItemClickListener(CheckoutFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ChoiceBean bean = (ChoiceBean) parent.getItemAtPosition(position);
		if (fragment.regionLevel == 0) {
			set(fragment.provinceView, bean);
			clear(fragment.cityView);
			clear(fragment.areaView);
		} else if (fragment.regionLevel == 1) {
			set(fragment.cityView, bean);
			clear(fragment.areaView);
		} else {
			set(fragment.areaView, bean);
		}
		if (fragment.popupWindow != null) {
			fragment.popupWindow.dismiss();
		}
	}

	private static void set(TextView view, ChoiceBean bean) {
		view.setText(bean.name);
		view.setTag(bean.value);
	}

	private static void clear(TextView view) {
		view.setText("");
		view.setTag("");
	}
}
