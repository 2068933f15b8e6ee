/*
 * Web-load callbacks for a CarServiceFragment that show its progress while loading. On a non-null
 * ViolationCarServiceBean they install a new CarServiceAdapter on the fragment's grid view.
 * Cancel, error and a null result only hide progress, so any earlier adapter stays in place.
 */
package com.cmcc.wificity.violation.carservice;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.violation.adapter.CarServiceAdapter;
import com.cmcc.wificity.violation.bean.ViolationCarServiceBean;

final class CarServiceLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final CarServiceFragment owner;

    CarServiceLoadListener(final CarServiceFragment carServiceFragment) {
        owner = carServiceFragment;
    }

    public final void OnCancel() {
        owner.hideProgress();
    }

    public final void OnError(final String error) {
        owner.hideProgress();
    }

    public final void OnPaserComplete(final Object result) {
        ViolationCarServiceBean data = (ViolationCarServiceBean) result;
        owner.hideProgress();
        if (data != null) {
            // Each successful load replaces the old adapter with a fresh one rather than updating
            // it.
            owner.adapter = new CarServiceAdapter(owner.gridView, data, owner.activity);
            owner.gridView.setAdapter(owner.adapter);
            owner.adapter.notifyDataSetChanged();
        }
    }

    public final void OnStart() {
        owner.showProgress();
    }
}
