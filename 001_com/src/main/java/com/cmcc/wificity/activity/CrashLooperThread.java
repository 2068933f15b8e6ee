package com.cmcc.wificity.activity;

import android.os.Looper;

/**
 * Prepares a Looper on its own thread and then runs that thread's message loop, which blocks until
 * the looper quits.
 */
final class CrashLooperThread extends Thread {
    final CrashHandler crashHandler;

    CrashLooperThread(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }

    public final void run() {
        Looper.prepare();
        Looper.loop();
    }
}
