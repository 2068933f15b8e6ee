/*
 * Shows the detail layout when the toggle is checked and hides it when unchecked, scrolling to the
 * bottom only when the layout is shown.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;
import android.widget.CompoundButton;

final class DetailCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CarDetailActivity activity;

    DetailCheckedListener(CarDetailActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean flag) {
        if (flag) {
            activity.chatDetailLayout.setVisibility(View.VISIBLE);
            // Posted rather than run now, so the scroll runs after this callback returns and after
            // the visibility change has been handled.
            activity.scrollView.post(new ScrollToBottomTask(this));
        } else {
            activity.chatDetailLayout.setVisibility(View.GONE);
        }
    }
}
