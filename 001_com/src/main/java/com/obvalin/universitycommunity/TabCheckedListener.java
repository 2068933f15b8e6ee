/*
 * Maps the two radio buttons of TopicTabFragment to tab indexes: 0 for the all button and 1 for
 * the recommend button. It records the index in selectedIndex, which the fragment reuses when its
 * view is rebuilt, then asks the fragment to switch its child list. Other ids are ignored.
 */
package com.obvalin.universitycommunity;

import android.widget.RadioGroup;

import com.cmcc.wificity.R;

final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final TopicTabFragment fragment;

    TabCheckedListener(TopicTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbAll_normaltopicfragment:
                fragment.selectedIndex = 0;
                fragment.switchFragment(fragment.selectedIndex);
                break;
            case R.id.rbRecommend_normaltopicfragment:
                fragment.selectedIndex = 1;
                fragment.switchFragment(fragment.selectedIndex);
                break;
            default:
                break;
        }
    }
}
