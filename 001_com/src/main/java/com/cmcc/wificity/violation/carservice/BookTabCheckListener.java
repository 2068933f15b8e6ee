/*
 * Radio-group listener that switches the owning ViolationConfig between its left and right tabs:
 * it shows the chosen tab, calls that tab's a with 0 or 1, and records the same index in
 * currentTab; other ids are ignored.
 */
package com.cmcc.wificity.violation.carservice;

import android.widget.RadioGroup;

import com.cmcc.wificity.R;

final class BookTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final ViolationConfig owner;

    BookTabCheckListener(final ViolationConfig violationConfig) {
        owner = violationConfig;
    }

    public final void onCheckedChanged(final RadioGroup group,final int checked) {
        if (checked == R.id.violation_top_left) {
            owner.showTab(owner.leftTab);
            owner.leftTab.a(0);
            owner.currentTab = 0;
        } else if (checked == R.id.violation_top_right) {
            owner.showTab(owner.rightTab);
            owner.rightTab.a(1);
            owner.currentTab = 1;
        }
    }
}
