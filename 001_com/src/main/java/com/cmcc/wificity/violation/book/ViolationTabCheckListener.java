/*
 * Radio-group listener for the MessageFragment's two top tabs. The left tab shows bookedFragment,
 * refreshes it with 0 and sets currentTab to 0; the right tab does the same for unbookedFragment
 * with 1.
 */
package com.cmcc.wificity.violation.book;

import android.widget.RadioGroup;

import com.cmcc.wificity.R;

final class ViolationTabCheckListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{

    ViolationTabCheckListener(MessageFragment messagefragment)
    {
        super();
        owner = messagefragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        if(i == R.id.violation_top_left)
        {
            owner.switchToFragment(owner.bookedFragment);
            owner.bookedFragment.refresh(0);
            owner.currentTab = 0;
            return;
        }
        // Any other checked id leaves the fragments and currentTab unchanged.
        if(i == R.id.violation_top_right)
        {
            owner.switchToFragment(owner.unbookedFragment);
            owner.unbookedFragment.refresh(1);
            owner.currentTab = 1;
        }
    }

    final MessageFragment owner;
}
