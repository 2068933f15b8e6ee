package com.cmcc.wificity.violation.book;

import android.os.Handler;
import android.os.Message;

/**
 * Only ShareButtonListener sends message 1. Any other what value is ignored.
 */
final class ShareImageHandler extends Handler {
    ShareImageHandler(FindFragment findFragment) {
        host = findFragment;
    }

    // Message 1 writes the share icon to storage on a worker thread
    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1) {
            (new ShareImageSaver(this)).start();
        }
    }

    final FindFragment host;
}
