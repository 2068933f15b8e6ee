/*
 * Maps the three type radio buttons on the user topic screen to positions 0, 1 and 2. It stores
 * the position on the activity and asks the activity to show the matching fragment. Any other
 * checked id is ignored.
 */
package com.obvalin.universitycommunity;

import android.widget.RadioGroup;

import com.cmcc.wificity.R;

final class UserTopicTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final UserTopicActivity activity;

    UserTopicTypeChangeListener(UserTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbType1_uc_usertopicfragment:
                // The position is stored before switching, so the activity's field already holds
                // the new value while switchFragment runs.
                this.activity.position = 0;
                this.activity.switchFragment(this.activity.position);
                return;
            case R.id.rbType2_uc_usertopicfragment:
                this.activity.position = 1;
                this.activity.switchFragment(this.activity.position);
                return;
            case R.id.rbType3_uc_usertopicfragment:
                this.activity.position = 2;
                this.activity.switchFragment(this.activity.position);
                return;
            default:
                return;
        }
    }
}
