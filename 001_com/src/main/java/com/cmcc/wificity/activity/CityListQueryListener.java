/*
 * Picks a city from a web query result. When the parsed list is non-empty, only its first city
 * bean is passed to HomeCityListActivity.selectCity. The start, cancel and error callbacks do
 * nothing, so a failed or empty query leaves the selection as it was.
 */
package com.cmcc.wificity.activity;

import com.cmcc.wificity.activity.bean.CQCityBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.List;

final class CityListQueryListener implements AbstractWebLoadManager.OnWebLoadListener {

	final HomeCityListActivity activity;
	
	CityListQueryListener(HomeCityListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void OnCancel() {}

	@SuppressWarnings("unchecked")
	@Override
	public final void OnPaserComplete(Object object) {
		List<CQCityBean> cqCityBeans = (List<CQCityBean>) object;
		if (null != cqCityBeans && cqCityBeans.size() > 0) {
			CQCityBean cityBean = cqCityBeans.get(0);
			HomeCityListActivity.selectCity(activity, cityBean);
		}
	}

	@Override
	public final void OnError(String error) {}

	@Override
	public final void OnStart() {}

}
