/*
 * Runnable posted by PayResultPage; it calls PageUtil.onPayClosed, then finishes the page's
 * activity unless it is already finishing.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.PageUtil;

final class CloseActivityTask implements Runnable {

    private PayResultPage page;

    CloseActivityTask(PayResultPage activity) {
        this.page = activity;
    }

    @Override
    public final void run() {
        PageUtil.onPayClosed();

        if (!page.activity.isFinishing())
            page.activity.finish();
    }
}
