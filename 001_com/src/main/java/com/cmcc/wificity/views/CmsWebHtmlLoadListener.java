/*
 * Receives web-load callbacks for a CMS web page view. On start it shows the progress bar and
 * hides the web view. When parsing completes it stores the article and posts the web-view setup to
 * the view's handler.
 */
package com.cmcc.wificity.views;

import android.view.View;

import com.cmcc.wificity.cms.bean.CmsNews;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

final class CmsWebHtmlLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final CmsWebHtmlView view;

    CmsWebHtmlLoadListener(CmsWebHtmlView cmsWebHtmlView) {
        view = cmsWebHtmlView;
    }

    @Override
    public final void OnCancel() {
    }

    @Override
    public final void OnError(String s) {
    }

    @Override
    public final void OnPaserComplete(Object obj) {
        // Any result that is not a CmsNews throws ClassCastException here. A null result is
        // ignored.
        CmsNews news = ((CmsNews) obj);
        if (news != null) {
            // mCmsNews is static, so it is shared by every CmsWebHtmlView and the latest parsed
            // article replaces the previous one.
            CmsWebHtmlView.mCmsNews = news;
            view.mHandler.post(new CmsWebHtmlSetupRunnable(this));
        }
    }

    @Override
    public final void OnStart() {
        view.mProgressBar.setVisibility(View.VISIBLE);
        view.mWebView.setVisibility(View.GONE);
    }
}
