package com.cmcc.wificity.violation.book;

import android.content.DialogInterface;

/** "Enter SMS reminder" on the request-sent dialog: closes it and checks the order status again. */
final class SmsReminderEnterListener implements DialogInterface.OnClickListener {

    SmsReminderEnterListener(MessageFragment messagefragment) {
        owner = messagefragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.checkOrderStatus();
    }

    final MessageFragment owner;
}
