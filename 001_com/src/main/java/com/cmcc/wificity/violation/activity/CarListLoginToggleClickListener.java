/*
 * Click handler that picks a page from the stored is_login flag, default false: logged-in users
 * get openSmsVerifyPage, and others get openWebviewPage.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

final class CarListLoginToggleClickListener implements View.OnClickListener
{

    CarListLoginToggleClickListener(CarListDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if (PreferenceUtils.getInstance().getSettingBool("is_login", false))
            activity.openSmsVerifyPage();
        else
            activity.openWebviewPage();
    }

    final CarListDetailsActivity activity;
}
