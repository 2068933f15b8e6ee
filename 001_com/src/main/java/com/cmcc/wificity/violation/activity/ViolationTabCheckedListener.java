/*
 * Switches the web view between two pages as the top tabs change: the left tab loads leftUrl and
 * the right tab loads rightUrl.
 */
package com.cmcc.wificity.violation.activity;

import android.widget.RadioGroup;

import com.cmcc.wificity.R;

final class ViolationTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final ViolationBaseNewTitleWapActivity activity;

    ViolationTabCheckedListener(ViolationBaseNewTitleWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.violation_top_left) {
            activity.webView.loadUrl(activity.leftUrl);
        } else if (checkedId == R.id.violation_top_right) {
            activity.webView.loadUrl(activity.rightUrl);
        }

    }
}
