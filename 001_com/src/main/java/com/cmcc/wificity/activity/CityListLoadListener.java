/*
 * Drives the city list screen's loading indicator around a web load: it is shown on start and
 * hidden on cancel, error or completion. A non-empty parsed list of city beans is passed to
 * showCityList, while a null or empty list leaves the screen unchanged.
 */
package com.cmcc.wificity.activity;

import com.cmcc.wificity.activity.bean.CQCityBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.List;

final class CityListLoadListener implements AbstractWebLoadManager.OnWebLoadListener {

	final HomeCityListActivity activity;
	
	CityListLoadListener(HomeCityListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void OnCancel() {
		activity.hideLoading();
	}

	@Override
	public final void OnError(String error) {
		activity.hideLoading();
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void OnPaserComplete(Object object) {
		List<CQCityBean> cqCityBeans = (List<CQCityBean>) object;
		activity.hideLoading();
		if (null != cqCityBeans && cqCityBeans.size() > 0) {
			activity.showCityList(cqCityBeans);
		}
	}
	
	@Override
	public final void OnStart() {
		activity.showLoading();
	}

}
