/*
 * Copies a checkbox's state into the static MyBookActivity.Allpay flag and then asks the order
 * list adapter to redraw its rows.
 */
package com.cmcc.wificity.activity.userinfo;

import android.widget.CompoundButton;

final class AllPayCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MyBookActivity activity;

    AllPayCheckListener(MyBookActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            // Allpay is static, so every MyBookActivity instance shares this one value.
            MyBookActivity.Allpay = true;
        } else {
            MyBookActivity.Allpay = false;
        }
        activity.adapter.notifyDataSetChanged();
    }

}
