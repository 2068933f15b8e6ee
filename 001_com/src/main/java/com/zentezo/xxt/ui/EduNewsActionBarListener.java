/*
 * Action bar callbacks for the news list screen: the back button finishes the activity and the
 * right button does nothing.
 */
package com.zentezo.xxt.ui;

import com.zentezo.xxt.view.ActionBarView;

final class EduNewsActionBarListener implements ActionBarView.BtnOnclickExcutor {
    final EduNewsListActivity activity;

    EduNewsActionBarListener(EduNewsListActivity activity) {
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
