/*
 * Receives the one-time status request that RadioCheckListener starts when the simple tab is first
 * selected. A status of "2" hands off to launchViolateQuery; any other parsed result, a null
 * result, or an error redraws the tabs through updateTabView.
 */
package com.cmcc.wificity.violation.book;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.violation.PageTrackingState;
import com.cmcc.wificity.weizhangchaxun.bean.ResultHeadBean;

final class LicenseStatusListener implements AbstractWebLoadManager.OnWebLoadListener {

    @Override
    public final void OnCancel() {
        fragment.hideProgress();
    }

    @Override
    public final void OnError(String msg) {
        fragment.hideProgress();
        // Forces the simple tab to stay selected after a failed check.
        PageTrackingState.simpleSelected = true;
        fragment.updateTabView();
    }

    @Override
    public final void OnPaserComplete(Object object) {
        ResultHeadBean result = (ResultHeadBean) object;
        fragment.hideProgress();
        if (result != null && "2".equals(result.getStatus()))
            fragment.launchViolateQuery();
        else
            fragment.updateTabView();
    }

    @Override
    public final void OnStart() {
        fragment.showProgress();
    }

    final LicenseQueryFragment fragment;

    LicenseStatusListener(LicenseQueryFragment licensequeryfragment) {
        fragment = licensequeryfragment;
    }
}
