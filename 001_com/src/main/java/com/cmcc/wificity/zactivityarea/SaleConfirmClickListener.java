/*
 * Opens the emoji picker of AASaleActivity through showEmojiPicker whenever its view is clicked.
 */
package com.cmcc.wificity.zactivityarea;

import android.view.View;

final class SaleConfirmClickListener implements android.view.View.OnClickListener {
    SaleConfirmClickListener(AASaleActivity aasaleactivity) {
        activity = aasaleactivity;
    }

    public final void onClick(View view) {
        activity.showEmojiPicker();
    }

    final AASaleActivity activity;
}
