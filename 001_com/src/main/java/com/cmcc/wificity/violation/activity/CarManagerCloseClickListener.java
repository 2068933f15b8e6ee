/*
 * Click handler that closes the car manager screen by finishing the CarManagerActivity it was
 * built with.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

final class CarManagerCloseClickListener implements View.OnClickListener
{

    CarManagerCloseClickListener(CarManagerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView)
    {
        activity.finish();
    }

    final CarManagerActivity activity;
}
