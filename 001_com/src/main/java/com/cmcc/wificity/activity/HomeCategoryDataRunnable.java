/*
 * Carries a Serializable payload to HomeCategoryActivity1.handleColumnData when run, so column
 * data can be handed over from a posted task.
 */
package com.cmcc.wificity.activity;

import java.io.Serializable;

final class HomeCategoryDataRunnable implements Runnable {

    final HomeCategoryActivity1 activity;
    private final Serializable data;

    HomeCategoryDataRunnable(HomeCategoryActivity1 activity1, Serializable serializable) {
        activity = activity1;
        data = serializable;
    }

    @Override
    public final void run() {
    	activity.handleColumnData(data);
    }
}
