package com.cmcc.wificity.bbs.activity;

import android.os.Handler;

/** The detail screen's upload handler. */
final class UploadHandler extends Handler {
    final BBSCommonDetailActivity activity;

    UploadHandler(BBSCommonDetailActivity activity) {
        this.activity = activity;
    }
}
