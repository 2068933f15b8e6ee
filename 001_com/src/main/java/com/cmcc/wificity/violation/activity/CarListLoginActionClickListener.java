/*
 * Click handler that makes history viewing depend on login. A logged-in user goes straight to the
 * activity's history view, and anyone else is sent to the validation login screen.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

final class CarListLoginActionClickListener implements View.OnClickListener
{

    CarListLoginActionClickListener(CarListDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Login state comes from the stored is_login setting, which defaults to false if it was
        // never written. The login screen is started for result with
        // CarListDetailsActivity.ISLOGIN, so the activity can react when it returns.
        if (PreferenceUtils.getInstance().getSettingBool("is_login", false))
        {
            activity.openHistory();
        } else
        {
            Intent loginIntent = new Intent(activity, WicityValidationLoginActivity.class);
            activity.startActivityForResult(loginIntent, CarListDetailsActivity.ISLOGIN);
        }
    }

    final CarListDetailsActivity activity;
}
