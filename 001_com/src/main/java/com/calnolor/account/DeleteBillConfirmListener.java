/*
 * Confirm button of the delete dialog: closes the dialog, then asks the activity to delete the
 * bill whose id was fixed at construction.
 */
package com.calnolor.account;

import android.content.DialogInterface;

final class DeleteBillConfirmListener implements DialogInterface.OnClickListener {
  final MainActivity activity;
  private final String billId;
  
  DeleteBillConfirmListener(MainActivity activity, String billId) {
    this.activity = activity;
    this.billId = billId;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    activity.deleteHomeBill(billId);
  }
}
