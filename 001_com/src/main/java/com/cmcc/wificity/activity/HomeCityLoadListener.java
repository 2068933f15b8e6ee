/*
 * Takes the parsed city list and passes its first entry to showCitySwitchDialog on
 * HomeMainNewActivity1. Errors show a toast.
 */
package com.cmcc.wificity.activity;

import com.cmcc.wificity.activity.bean.CQCityBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.List;

final class HomeCityLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final HomeMainNewActivity1 activity;

    HomeCityLoadListener(HomeMainNewActivity1 owner) {
        this.activity = owner;
    }
    @Override
    public final void OnStart() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void OnPaserComplete(Object o) {
        List<CQCityBean> list = (List<CQCityBean>) o;
        // A null or empty list does nothing. Only the first city is offered, even when there are
        // more.
        if (list != null && list.size() > 0) {
            CQCityBean bean = list.get(0);
            activity.showCitySwitchDialog(bean);
        }
    }

    @Override
    public final void OnCancel() {
    }

    @Override
    public final void OnError(String message) {
        activity.showToast();
    }
}
