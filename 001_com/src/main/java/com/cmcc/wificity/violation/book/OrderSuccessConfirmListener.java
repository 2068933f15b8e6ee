package com.cmcc.wificity.violation.book;

import android.content.DialogInterface;

/** Confirm on the order-success dialog: closes it and shows the booked page of the given type. */
final class OrderSuccessConfirmListener implements DialogInterface.OnClickListener {

    OrderSuccessConfirmListener(MessageFragment messagefragment, String pageType) {
        owner = messagefragment;
        this.pageType = pageType;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.showBookedPage(pageType);
    }

    final MessageFragment owner;
    final String pageType;
}
