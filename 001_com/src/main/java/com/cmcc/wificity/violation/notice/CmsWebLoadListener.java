/*
 * Drives a ViolationCmsWebHtmlView through a detail load. On start the spinner is shown and the
 * web view hidden. Errors hide the spinner and show the message as a toast. A parsed CmsNews goes
 * to setupView.
 */
package com.cmcc.wificity.violation.notice;

import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.cms.bean.CmsNews;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

/**
 * 详情页面消息监听
 */
final class CmsWebLoadListener implements AbstractWebLoadManager.OnWebLoadListener{
    final ViolationCmsWebHtmlView view;
    
    CmsWebLoadListener(ViolationCmsWebHtmlView view) {
        this.view = view;
    }

    /**
     * Cancel leaves the spinner as it is.
     */
    public final void OnCancel() {
    }

    public final void OnError(String message) {
        view.progressBar.setVisibility(View.GONE);
        Toast.makeText(view.progressBar.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public final void OnPaserComplete(Object result) {
        CmsNews news = (CmsNews) result;
        view.setupView(news);
    }

    public final void OnStart() {
        view.progressBar.setVisibility(View.VISIBLE);
        view.webView.setVisibility(View.GONE);
    }
}
