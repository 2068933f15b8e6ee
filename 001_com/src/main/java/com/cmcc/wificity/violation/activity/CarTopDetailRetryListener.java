/*
 * Dialog button handler for CarTopDetailActivity: a click first dismisses the dialog, then passes
 * the activity given at construction to the static CarTopDetailActivity.openForum.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class CarTopDetailRetryListener implements DialogInterface.OnClickListener
{
    final CarTopDetailActivity activity;
    
    CarTopDetailRetryListener(CarTopDetailActivity activity2)
    {
        super();
        this.activity = activity2;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        CarTopDetailActivity.openForum(this.activity);
    }
}
