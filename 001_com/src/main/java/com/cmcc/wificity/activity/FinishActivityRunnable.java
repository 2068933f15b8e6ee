/*
 * When run, finishes the activity of the given PersonDeleteResultListener; that activity is read
 * at run time, not at construction.
 */
package com.cmcc.wificity.activity;

final class FinishActivityRunnable implements Runnable {
    final PersonDeleteResultListener owner;

    FinishActivityRunnable(PersonDeleteResultListener personresultlistener) {
        owner = personresultlistener;
    }

    public final void run() {
        owner.activity.finish();
    }
}
