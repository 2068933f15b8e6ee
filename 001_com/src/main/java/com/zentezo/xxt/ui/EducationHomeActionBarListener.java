/*
 * Action bar callbacks for the education home screen: back finishes the activity and the right
 * button does nothing.
 */
package com.zentezo.xxt.ui;

import com.zentezo.xxt.view.ActionBarView;

final class EducationHomeActionBarListener implements ActionBarView.BtnOnclickExcutor {
    final EducationHomeActivity activity;

    EducationHomeActionBarListener(EducationHomeActivity activity) {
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
