/*
 * Click handler that hands the click to CarListDetailsActivity.confirmExit and does nothing else.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

final class CarListRetryClickListener implements View.OnClickListener
{

    CarListRetryClickListener(CarListDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView)
    {
        activity.confirmExit();
    }

    final CarListDetailsActivity activity;
}
