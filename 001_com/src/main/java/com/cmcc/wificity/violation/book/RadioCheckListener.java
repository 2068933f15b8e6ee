/*
 * Reacts to the two title radio buttons. The left one shows the my-licenses layout and then either
 * redraws it through updateTabView, when a login is stored, or hands the login screen's intent to
 * the fragment's a with 111. The right one shows the simple-query layout, records the choice in
 * PageTrackingState, and on its first selection starts a status request whose reply goes to
 * LicenseStatusListener.
 */
package com.cmcc.wificity.violation.book;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.launch.JumpUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.violation.PageTrackingState;
import com.cmcc.wificity.weizhangchaxun.manager.ResultStatusManager;

final class RadioCheckListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    final LicenseQueryFragment fragment;

    RadioCheckListener(LicenseQueryFragment licensequeryfragment) {
        fragment = licensequeryfragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radiogroup, int checkedId) {
        if (checkedId == R.id.violation_top_left) {
            fragment.simpleLayout.setVisibility(View.GONE);
            fragment.myLayout.setVisibility(View.VISIBLE);
            // Without a stored login, simpleSelected is left unchanged here; the fragment's result
            // override clears it once a login is stored.
            if (PreferenceUtils.getInstance().getSettingBool("is_login", false)) {
                PageTrackingState.simpleSelected = false;
                fragment.updateTabView();
            } else {
                Intent intent = new Intent(fragment.activity, WicityValidationLoginActivity.class);
                fragment.a(intent, 111);
            }
        } else
            if (checkedId == R.id.violation_top_right) {
                fragment.simpleLayout.setVisibility(View.VISIBLE);
                fragment.myLayout.setVisibility(View.GONE);
                PageTrackingState.simpleSelected = true;
                if (!fragment.rankLoaded) {
                    // Set before the request starts, so a failed request is not retried on later
                    // selections.
                    fragment.rankLoaded = true;
                    ResultStatusManager violationLoginManager = new ResultStatusManager(fragment.activity, JumpUtils.searchUrl);
                    violationLoginManager.setManagerListener(new LicenseStatusListener(fragment));
                    violationLoginManager.startManager();
                }
            }
    }
}
