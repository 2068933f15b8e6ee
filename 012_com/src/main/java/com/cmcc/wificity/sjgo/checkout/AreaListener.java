package com.cmcc.wificity.sjgo.checkout;

import com.cmcc.wificity.sjgo.bean.CategoryTreeBean;
import com.cmcc.wificity.sjgo.bean.ChoiceBean;
import com.cmcc.wificity.sjgo.common.ResultBean;

import java.util.LinkedHashMap;
import java.util.Map;

/** The provinces, cities and areas to choose from; the last chosen ones are filled in. */
final class AreaListener implements com.cylalix.afinal.a.d<ResultBean> {

	final CheckoutFragment fragment;

	AreaListener(CheckoutFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void OnPaserComplete(ResultBean result) {
		if (result == null || !(result.getResult() instanceof Map)) {
			return;
		}
		fragment.regionMap = choices((Map<String, CategoryTreeBean>) result.getResult());
		CheckoutFragment.restoreSavedRegion(fragment);
	}

	private static LinkedHashMap<String, ChoiceBean> choices(Map<String, CategoryTreeBean> areas) {
		if (areas == null) {
			return null;
		}
		LinkedHashMap<String, ChoiceBean> map = new LinkedHashMap<String, ChoiceBean>();
		for (Map.Entry<String, CategoryTreeBean> e : areas.entrySet()) {
			ChoiceBean choice = new ChoiceBean();
			choice.name = e.getValue().name;
			choice.value = e.getValue().value;
			choice.code = e.getValue().value;
			choice.children = choices(e.getValue().children);
			map.put(e.getKey(), choice);
		}
		return map;
	}
}
