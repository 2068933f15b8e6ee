/*
 * Action-bar callbacks for the main screen. The right button starts the WifiCityConfig validation
 * intent for a result when AppState.loggedIn is false, and otherwise opens SendMessageActivity.
 * Back finishes the activity.
 */
package com.zentezo.xxt.ui;

import android.content.Intent;

import com.zentezo.xxt.config.AppState;
import com.zentezo.xxt.util.WifiCityConfig;
import com.zentezo.xxt.view.ActionBarView;

class XxtActionListener implements ActionBarView.BtnOnclickExcutor {

    final XxtActivity activity;

    XxtActionListener(XxtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick() {
        if (!AppState.loggedIn) {
            WifiCityConfig.getInstance(activity);
            Intent loginStart = WifiCityConfig.createValidationIntent();
            activity.startActivityForResult(loginStart, 0);
        } else {

            Intent intent = new Intent();
            intent.setClass(activity, SendMessageActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onBackClick() {
        activity.finish();
    }

}
