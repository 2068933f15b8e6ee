/*
 * Click handler that makes adding a car to the account depend on login. A logged-in user triggers
 * addCarToAccount, and anyone else is first sent to the validation login screen.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

final class CarListLoginCheckClickListener implements View.OnClickListener
{

    CarListLoginCheckClickListener(CarListDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Uses the same is_login setting (default false) and the same ISLOGIN request code as the
        // history button, so both return through one result path in the activity.
        if (PreferenceUtils.getInstance().getSettingBool("is_login", false))
        {
            activity.addCarToAccount();
        } else
        {
            Intent loginIntent = new Intent(activity, WicityValidationLoginActivity.class);
            activity.startActivityForResult(loginIntent, CarListDetailsActivity.ISLOGIN);
        }
    }

    final CarListDetailsActivity activity;
}
