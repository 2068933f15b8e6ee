/*
 * Handles messages for an M CMS web page view; code 0x10000 opens the image dialog, and other
 * codes fall through to the default break.
 */
package com.cmcc.wificity.views;

import android.os.Handler;
import android.os.Message;

final class MCmsWebHtmlHandler extends Handler {
    final MCmsWebHtmlView view;

    MCmsWebHtmlHandler(MCmsWebHtmlView mCmsWebHtmlView) {
        view = mCmsWebHtmlView;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;

            case 0x10000:
                if (view.hasImg && view.showImg) {
                    // The image comes from the static mCmsNews, which the load listener sets
                    // before posting setup, so this needs a completed parse.
                    view.showImgDialog(MCmsWebHtmlView.mCmsNews.img);
                }
                break;
        }
        // Runs for every message code, including codes this switch ignores.
        super.handleMessage(message);
    }
}
