/*
 * Takes web-load callbacks for an M CMS web page view. On start it shows the progress spinner and
 * hides the web view. When parsing completes it keeps the article in a static field and posts
 * setup to the view's handler.
 */
package com.cmcc.wificity.views;

import android.view.View;

import com.cmcc.wificity.cms.bean.CmsNews;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

final class MCmsWebHtmlLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final MCmsWebHtmlView view;

    MCmsWebHtmlLoadListener(MCmsWebHtmlView mCmsWebHtmlView) {
        view = mCmsWebHtmlView;
    }

    @Override
    public final void OnCancel() {
    }

    @Override
    public final void OnError(String s) {
    }

    @Override
    public final void OnPaserComplete(Object obj) {
        // A result of another type throws ClassCastException; a null result leaves everything
        // unchanged.
        CmsNews news = ((CmsNews) obj);
        if (news != null) {
            // The static field is shared by all MCmsWebHtmlView instances, so the last parse
            // overwrites it.
            MCmsWebHtmlView.mCmsNews = news;
            view.mHandler.post(new MCmsWebHtmlSetupRunnable(this));
        }
    }

    @Override
    public final void OnStart() {
        view.mProgressBar.setVisibility(View.VISIBLE);
        view.mWebView.setVisibility(View.GONE);
    }
}
