/*
 * Reacts to a toolbar radio change by posting a ToolActionRunnable on the checked button with a
 * 100 ms delay, so the action runs after the check change has finished.
 */
package com.cmcc.wificity.activity.userinfo;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class ToolCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final MyBookActivity activity;

    ToolCheckedChangeListener(MyBookActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId must belong to a button inside the group, or this cast and the post cannot
        // work.
        RadioButton rb = (RadioButton) group.findViewById(checkedId);
        rb.postDelayed(new ToolActionRunnable(this, rb, checkedId, group), 100);
    }

}
