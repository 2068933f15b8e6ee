/*
 * Action bar callbacks for the inbox screen: back finishes the received-message activity and the
 * right button does nothing.
 */
package com.zentezo.xxt.ui;

import com.zentezo.xxt.view.ActionBarView;

final class ReceivedMessageActionBarListener implements ActionBarView.BtnOnclickExcutor {
    final JxhdReceivedMessageActivity activity;

    ReceivedMessageActionBarListener(JxhdReceivedMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackClick() {
        activity.finish();
    }

    @Override
    public void onRightClick() {
    }
}
