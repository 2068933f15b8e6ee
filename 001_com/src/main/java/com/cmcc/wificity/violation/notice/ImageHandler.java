/*
 * Shows the current news image of a ViolationCmsWebHtmlView when it receives the expected message.
 */
package com.cmcc.wificity.violation.notice;

import android.os.Handler;
import android.os.Message;

/**
 * 图片放大缩小的handler
 */
final class ImageHandler extends Handler {

    final ViolationCmsWebHtmlView view;
    
    ImageHandler( ViolationCmsWebHtmlView view) {
        super();
        this.view = view;
    }
    @Override
    public void handleMessage(Message message) {
        // Acts only when the body has an image and image display is enabled.
        if ((message.what == 65536) && view.hasImg && view.showImg) {
            view.showImage(ViolationCmsWebHtmlView.currentNews.img);
        }
        super.handleMessage(message);
    }
}
