/*
 * Relays web load events to a VioCmsDetailView, showing its progress indicator on start and hiding
 * it on cancel, error or completion.
 */
package com.cmcc.wificity.violation.notice;

import com.cmcc.wificity.cms.bean.CmsNews;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

/**
 * 详情页面消息监听
 */
final class CmsDetailLoadListener implements AbstractWebLoadManager.OnWebLoadListener{
    final VioCmsDetailView view;
    
    CmsDetailLoadListener(VioCmsDetailView view) {
        this.view = view;
    }

    public final void OnCancel() {
        view.hideProgress();
    }

    public final void OnError(String message) {
        view.hideProgress();
    }

    public final void OnPaserComplete(Object result) {
        // The parsed result is cast to CmsNews and passed on even when it is null.
        CmsNews news = (CmsNews) result;
        view.hideProgress();
        view.setupView(news);
    }

    public final void OnStart() {
        view.showProgress();
    }
}
