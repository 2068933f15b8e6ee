/*
 * Handles messages for a CMS web page view; message code 0x10000 opens the article's image dialog,
 * but only if the view has an image and showing it is enabled.
 */
package com.cmcc.wificity.views;

import android.os.Handler;
import android.os.Message;

final class CmsWebHtmlHandler extends Handler {
    final CmsWebHtmlView view;

    CmsWebHtmlHandler(CmsWebHtmlView view) {
        this.view = view;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0x10000:
                if (view.hasImg && view.showImg) {
                    // The image is read from the static mCmsNews that the load listener stores, so
                    // it must be set before this message arrives.
                    view.showImgDialog(CmsWebHtmlView.mCmsNews.img);
                }
                break;
        }
        super.handleMessage(msg);
    }
}
