/*
 * Confirms the contact selection by storing the selected users in DataStore.contacts and the
 * selected groups in DataStore.settings. It then finishes with RESULT_OK and an empty intent, so
 * the selection reaches other screens only through those static fields.
 */
package com.zentezo.xxt.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zentezo.xxt.core.DataStore;

class ContactsConfirmListener implements View.OnClickListener {

    final ContactsActivity activity;

    ContactsConfirmListener(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DataStore.contacts = activity.selectedUserList;
        DataStore.settings = activity.selectedGroupList;
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
