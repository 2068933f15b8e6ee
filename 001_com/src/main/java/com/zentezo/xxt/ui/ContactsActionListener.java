/*
 * Action-bar callbacks for the contacts picker: back finishes ContactsActivity without setting a
 * result, and the right button is a no-op.
 */
package com.zentezo.xxt.ui;

import com.zentezo.xxt.view.ActionBarView;

class ContactsActionListener implements ActionBarView.BtnOnclickExcutor {

    final ContactsActivity activity;

    ContactsActionListener(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void onBackClick() {
        activity.finish();
    }
}
