/*
 * Switches the car fragment between its two top tabs and picks a layout based on the stored
 * is_login setting. Mode 1 is the left tab and mode 2 the right. A logged-in user gets the "my"
 * layout and switchMode; otherwise the simple layout is shown, ViolationConfig.needLogin is set
 * true and the list is refreshed unless a refresh is already running.
 */
package com.cmcc.wificity.violation.carservice;

import android.widget.RadioGroup;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.violation.ViolationConfig;

/**
 * 顶部标签选择监听器
 */
final class TopTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final ViolationCarFragment owner;

    TopTabCheckListener(ViolationCarFragment paramViolationCarFragment) {
        this.owner = paramViolationCarFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt) {
        // is_login defaults to false, so a missing setting is treated as logged out.
        boolean bool = PreferenceUtils.getInstance().getSettingBool("is_login", false);
        if (paramInt == R.id.violation_top_left) {
            owner.mode = 1;
            if (bool) {
                owner.showOnlyLayout(owner.myCarLayout);
                ViolationConfig.needLogin = false;
                owner.switchMode();
                return;
            }
            owner.showOnlyLayout(owner.simpleCarLayout);
            ViolationConfig.needLogin = true;
            if (!owner.refreshing) {
                owner.refreshList();
                return;
            }
        } else {
            // Any checked id other than the two tab ids leaves mode and layouts unchanged.
            if (paramInt == R.id.violation_top_right) {
                owner.mode = 2;
                if (bool) {
                    owner.showOnlyLayout(owner.myLicenseLayout);
                    ViolationConfig.needLogin = false;
                    owner.switchMode();
                    return;
                }
                owner.showOnlyLayout(owner.simpleLicenseLayout);
                ViolationConfig.needLogin = true;
                if (!owner.refreshing) {
                    owner.refreshList();
                }
            }
        }
    }
}
