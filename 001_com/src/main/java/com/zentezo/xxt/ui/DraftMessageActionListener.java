/*
 * Action-bar callbacks for the drafts list: back is routed through the activity's onBackPressed
 * rather than finish, and the right button does nothing.
 */
package com.zentezo.xxt.ui;

import com.zentezo.xxt.view.ActionBarView;

class DraftMessageActionListener implements ActionBarView.BtnOnclickExcutor {
	
	final DraftMassageActivity activity;
	
	DraftMessageActionListener(DraftMassageActivity activity){
		this.activity = activity;
	}

    @Override
    public void onRightClick() {
    }

    @Override
    public void onBackClick() {
        activity.onBackPressed();

    }


}
