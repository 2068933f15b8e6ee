package com.cmcc.wificity.activity;

import java.io.Serializable;

/**
 * Holds the data so it can be passed to showColumns when run later.
 */
final class ColumnDataRunnable implements Runnable {
    final HomeCategoryActivity activity;
    private final Serializable data;

    ColumnDataRunnable(HomeCategoryActivity activity, Serializable data) {
        this.activity = activity;
        this.data = data;
    }

    public final void run() {
        activity.showColumns(this.data);
    }
}
