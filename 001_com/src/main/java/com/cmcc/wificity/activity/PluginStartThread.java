/*
 * Runs PluginManager's start() on its own thread, so plugin startup does not run on the thread
 * that launches it.
 */
package com.cmcc.wificity.activity;

import com.pelvirex.plugin.manager.PluginManager;

final class PluginStartThread extends Thread {

    final WicityLauncherActivity activity;

    PluginStartThread(WicityLauncherActivity wicityLauncherActivity) {
        this.activity = wicityLauncherActivity;
    }

    public final void run() {
        PluginManager.getInstance().start();
    }
}
