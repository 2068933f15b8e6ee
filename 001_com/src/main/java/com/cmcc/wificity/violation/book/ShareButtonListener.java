/*
 * Share button click: queues message 1 so ShareImageHandler saves the icon, then calls shareApp
 * directly.
 */
package com.cmcc.wificity.violation.book;

import android.view.View;

final class ShareButtonListener implements View.OnClickListener {
    ShareButtonListener(FindFragment findFragment) {
        host = findFragment;
    }

    @Override
    public final void onClick(View view) {
        host.shareHandler.sendEmptyMessage(1);
        host.shareApp();
    }

    final FindFragment host;
}
