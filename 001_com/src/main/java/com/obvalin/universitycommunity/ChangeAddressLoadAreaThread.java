/*
 * Background thread that reads local area data through the activity and logs how many milliseconds
 * the read took. It then posts a ChangeAddressAreaRunnable to the activity's handler to apply the
 * data.
 */
package com.obvalin.universitycommunity;

import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.AreaAddressInfoObject;

final class ChangeAddressLoadAreaThread extends Thread {
    final ChangeAddressActivity activity;

    ChangeAddressLoadAreaThread(ChangeAddressActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        long l = System.currentTimeMillis();
        AreaAddressInfoObject areaInfo = activity.getLocalAreaData();
        DebugLogger.logInfo("ChangeAddressActivity", (new StringBuilder()).append(System.currentTimeMillis() - l).toString());
        // No view is touched on this thread; the handler post carries that work to the handler's
        // thread.
        activity.handler.post(new ChangeAddressAreaRunnable(this, areaInfo));
    }
}
