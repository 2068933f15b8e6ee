/*
 * Dialog button listener that holds the local-paper activity it is built with; a click performs no
 * action.
 */
package com.obvirio.epaper.activities;

import android.content.DialogInterface;

class ButtonOnClickListener implements DialogInterface.OnClickListener{
    final ViewLocalPaperActivity activity;
    ButtonOnClickListener(ViewLocalPaperActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
