/*
 * Logs the message of a load result for the settings screen: start does nothing, and end expects a
 * ReturnBean or null, writing a non-null bean's message as an error log tagged with the activity's
 * simple class name.
 */
package com.cmcc.wificity.activity.settings;

import com.cylalix.wicity.core.Log;

import org.elderen.client.manager.AbstractManager;
import org.elderen.client.manager.ReturnBean;

final class LogLoadListener implements AbstractManager.OnLoadListener {
    final NewSettingActivity activity;

    LogLoadListener(NewSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void start() {
    }

    @Override
    public final void end(Object obj) {
        ReturnBean returnBean = (ReturnBean) obj;
        if (returnBean != null) {
            Log.e(NewSettingActivity.class.getSimpleName(), returnBean.getMessage());
        }
    }
}
