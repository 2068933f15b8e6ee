/*
 * Selection callback that switches the main screen's message tabs to the chosen index, without
 * updating SessionManager.listenerType as XxtHandler code 4 does.
 */
package com.zentezo.xxt.ui;

import com.zentezo.xxt.listener.base.OnSelectListener;

class XxtProgressListener implements OnSelectListener {

    final XxtActivity activity;

    XxtProgressListener(XxtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int index) {
        activity.msgContent.selectTab(index);
    }
}
