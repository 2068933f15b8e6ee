/*
 * Dialog button listener that only closes the dialog; the stored activity is not used by onClick.
 */
package com.calnolor.account;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
  final MainActivity activity;
  
  DismissDialogListener(MainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
